package ir.velvalor.varan.models.api.request;

/**
 * Body of domestic-insurance/pre-cancel; same field as ReqFoInsPreCancel.
 */
public class ReqDoInsPreCancel extends ReqFoInsPreCancel {

    public ReqDoInsPreCancel(String insurance_code) {
        super(insurance_code);
    }
}
