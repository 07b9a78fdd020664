/*
 * Models a ticket refund reply: a date, two status flags and one Item holding a numeric id and a
 * status string.
 */
package ir.velvalor.varan.models.api.response;

public class RspTicketRefund {

    private String date;
    private boolean error;
    private boolean success;
    private Item item;

    /**
     * True only when success is set and error is not.
     */
    public boolean isSuccess() {
        return success && !error;
    }

    public Item getItem() {
        return item;
    }

    public static class Item {

        private int id;
        private String status;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
