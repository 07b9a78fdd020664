/*
 * Carries the pre-booking reply for a hotel as Gson fills it: status flags, a date and the payment
 * details. The payment amount, invoice code and current date are exposed through PaymentInfo.
 */
package ir.velvalor.varan.models.api.response;

public class RspHotelPreBook {

    private boolean error;
    private String date;
    private PaymentInfo payment_info;
    private boolean success ;

    public PaymentInfo getPayment_info() {
        return payment_info;
    }

    public class PaymentInfo {

        private int amount;
        private DateTime current_date;
        private String invoice_code;
        private String expire_date;

        public int getAmount() {
            return amount;
        }

        public String getInvoice_code() {
            return invoice_code;
        }

        /**
         * Joins the nested date and time with a space, so a date "D" and a time "T" give "D T".
         * This throws NullPointerException when the response has no current_date object.
         */
        public String getCurrent_date() {
            return current_date.toString();
        }

        private class DateTime {
            private String date;
            private String time;

            @Override
            public String toString() {
                return date + " " + time;
            }
        }

    }
}
