package ir.velvalor.varan.models.api.response;

/**
 * Response of domestic-insurance/book; same shape as RspFoInsBook (Result is inherited).
 */
public class RspDoInsBook extends RspFoInsBook {
}
