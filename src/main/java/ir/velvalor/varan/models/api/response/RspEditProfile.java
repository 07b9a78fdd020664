package ir.velvalor.varan.models.api.response;

/**
 * Same reply shape as RspCipPreCancel: success, error, date, message.
 */
public class RspEditProfile extends RspCipPreCancel {
}
