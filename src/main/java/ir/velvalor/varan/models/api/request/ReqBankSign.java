package ir.velvalor.varan.models.api.request;

/**
 * Asks the server to sign a bank payment for one invoice; the reply is RspBankSign.
 */
public class ReqBankSign {
    private int amount;
    private String callback_url;
    private String invoice_number;
    private String invoice_date;
    private String bank_name;

    public ReqBankSign(int amount, String callback_url, String invoice_number, String invoice_date, String bank_name) {
        this.amount = amount;
        this.callback_url = callback_url;
        this.invoice_number = invoice_number;
        this.invoice_date = invoice_date;
        this.bank_name = bank_name;
    }
}
