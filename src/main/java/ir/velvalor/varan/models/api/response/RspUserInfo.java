/*
 * Models a user info reply whose items field holds a single Item, not a list, with the user's
 * contact details, ids and a sex code.
 */
package ir.velvalor.varan.models.api.response;

public class RspUserInfo {

    private String date;
    private boolean error;
    private boolean success;
    private Item items;

    public Item getItems() {
        return items;
    }

    public static class Item {
        private String abb;
        private String address;
        private String email;
        /**
         * group_id, sex and user_id are plain ints, and nothing here maps them to labels.
         */
        private int group_id;
        private String lastname;
        private String mobile;
        private String mobile_code;
        private String name;
        private int sex;
        private int user_id;
        private String factor_code;

        /**
         * factor_code and abb are the only fields with setters, so they can be changed after the
         * reply is filled; all others are read-only here.
         */
        public String getFactor_code() {
            return factor_code;
        }

        public void setFactor_code(String factor_code) {
            this.factor_code = factor_code;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getLastname() {
            return lastname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobile_code() {
            return mobile_code;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAbb() {
            return abb;
        }

        public void setAbb(String abb) {
            this.abb = abb;
        }
    }
}
