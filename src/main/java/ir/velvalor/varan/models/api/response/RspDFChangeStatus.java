/*
 * Models a status-change reply: two flags, a date, a raw error value and a list of passenger
 * entries. isSuccess combines the flags. getSucceedMessage joins every entry's toString into one
 * block of display text. Each Item holds one passenger's details, all as Strings.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.JsonElement;

import java.util.List;

public class RspDFChangeStatus {

    private boolean success, error;
    private String date;
    /**
     * Kept as a JsonElement, so the error payload is accepted whatever JSON shape it takes.
     */
    private JsonElement error_item;

    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }


    /**
     * Appends each item's toString followed by three newlines, including after the last item. Two
     * items A and B give "A\n\n\nB\n\n\n", and an empty list gives "". A null items list makes the
     * loop throw.
     */
    public String getSucceedMessage() {
        StringBuilder builder = new StringBuilder();
        for (Item item : items
                ) {
            builder.append(item.toString());
            builder.append("\n\n\n");
        }
        return builder.toString();
    }

    public JsonElement getError_item() {
        return error_item;
    }

    /**
     * True only when success is set and error is not. Both true gives false.
     */
    public boolean isSuccess() {
        return success && !error;
    }

    public class Item {
        private String user_id, type, passport_no, homeland, sur_name,
                nationality, birth_date, passport_expire_date,
                email, mobile, reference_id, eticketno, title, given_name, master_id;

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


        @Override
        public String toString() {
            // Builds the title and names on one line, then reference and eTicket lines. A null
            // field prints as "null", for example "Mr null Smith".
            return title + " " + given_name + " " + sur_name + "\nReference ID : " + reference_id + "\neTicket NO : " + eticketno;
        }
    }
}
