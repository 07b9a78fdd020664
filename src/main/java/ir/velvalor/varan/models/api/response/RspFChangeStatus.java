/*
 * Holds the reply to a status change: flags, a raw error element and a list of passenger items.
 * isSuccess combines the two flags, and getSucceedMessage turns the items into one readable text
 * block, using each item's toString for its lines.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.JsonElement;

import java.util.List;

public class RspFChangeStatus {

    /**
     * One passenger record with name, passport, contact and ticket data, all kept as strings and
     * exposed through getters only.
     */
    public class Item {

        private String user_id;

        private String master_id;

        private String given_name;

        private String sur_name;

        private String title;

        private String type;

        private String passport_no;

        private String homeland;

        private String nationality;

        private String birth_date;

        private String passport_expire_date;

        private String email;

        private String mobile;

        private String reference_id;

        private String eticketno;

        /**
         * Missing fields print as the word null. Example: title Mr, given name A, surname B,
         * reference R1 and ticket T1 give "Mr A B", then "Reference ID : R1" and "Ticket NO : T1"
         * on the next lines.
         */
        @Override
        public String toString() {
            return title + " " + given_name + " " + sur_name + "\nReference ID : " + reference_id
                    + "\nTicket NO : " + eticketno;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getMaster_id() {
            return master_id;
        }

        public String getGiven_name() {
            return given_name;
        }

        public String getSur_name() {
            return sur_name;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getPassport_no() {
            return passport_no;
        }

        public String getHomeland() {
            return homeland;
        }

        public String getNationality() {
            return nationality;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public String getPassport_expire_date() {
            return passport_expire_date;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReference_id() {
            return reference_id;
        }

        public String getEticketno() {
            return eticketno;
        }
    }

    private String date;

    private boolean success;

    private boolean error;

    /**
     * Kept as a raw JSON tree, so its shape can be anything and callers must inspect it before
     * reading values.
     */
    private JsonElement error_item;

    private List<Item> items;

    /**
     * True only when success is true and error is false.
     */
    public boolean isSuccess() {
        return success&&!error;
    }

    public JsonElement getError_item() {
        return error_item;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Adds three newlines after every item, including the last. An empty list gives an empty
     * string, and a null list throws NullPointerException.
     */
    public String getSucceedMessage() {
        StringBuilder message = new StringBuilder();
        for (Item item : items) {
            message.append(item.toString()).append("\n\n\n");
        }
        return message.toString();
    }
}
