package ir.velvalor.varan.models.api.response;

/**
 * Response of insurance/pdf; same fields as RspDoInsPdf.
 */
public class RspFoInsPdf extends RspDoInsPdf {
}
