package ir.velvalor.varan.models.api.request;

/**
 * Body of domestic-insurance/pdf; same field as ReqFoInsPdf.
 */
public class ReqDoInsPdf extends ReqFoInsPdf {

    public ReqDoInsPdf(String insurance_code) {
        super(insurance_code);
    }
}
