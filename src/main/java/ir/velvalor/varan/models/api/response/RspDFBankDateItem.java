/*
 * Holds one record's fields, every one kept as a String, dates included.
 */
package ir.velvalor.varan.models.api.response;

public class RspDFBankDateItem {

    private String id, user_id, amount, code, expire_date, level_id, created_at, updated_at, mobile, date, email;

}
