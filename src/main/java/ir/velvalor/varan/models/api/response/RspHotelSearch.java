/*
 * Holds the parsed result of a hotel search: session data, a paged result list of Item entries,
 * guest counts, paging info and rating values. Each Item nests a HotelRoom of room groups, each
 * group a list of RoomItem with a Price, and the price getters on Item delegate down this chain to
 * the first room of the first group. Item, HotelRoom, RoomItem and Price carry @Parcel and leave
 * their fields package-private, which lets the Parcelable wrappers in this package read and write
 * them directly.
 */
package ir.velvalor.varan.models.api.response;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

public class RspHotelSearch {
    private String no_of_rooms;
    private String check_in_date;
    private String check_out_date;

    public String getSession_id() {
        return session_id;
    }

    private String session_id;
    private String session_expire_date;
    /**
     * Search results for the current page; getResult_list returns this same list object.
     */
    private ArrayList<Item> result_list;
    private RoomGuests room_guests;
    /**
     * Paging counters consulted by isTotalReceived.
     */
    private Additional additional;
    private ArrayList<Integer> rating;
    private ArrayList<Integer> child_age;

    public Additional getAdditional() {
        return additional;
    }

    public ArrayList<Item> getResult_list() {
        return result_list;
    }

    public String getNo_of_rooms() {
        return no_of_rooms;
    }

    public ArrayList<Integer> getRating() {
        return rating;
    }

    public class RoomGuests {

        private ArrayList<Integer> adult_count;
        private ArrayList<Integer> child_count;

    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing RspHotelSearch.
     */
    public class Additional {

        private int total_result;
        private int per_page;
        private int current_page;

        public int getCurrent_page() {
            return current_page;
        }

        public int getTotal_result() {
            return total_result;
        }

        /**
         * True once the pages fetched so far cover all results: current_page 2, per_page 10,
         * total_result 15 gives 20 >= 15, true; page 1 gives 10 >= 15, false. The product is
         * computed in int arithmetic.
         */
        public boolean isTotalReceived(){
            return (current_page * per_page) >= total_result;
        }
    }

    @Parcel
    public static class Item {

        int id;
        String lng;
        String address_fa;
        String lat;
        String description;
        String session_id;
        int rating;
        String name_fa;
        String address;
        String cancellation_condition;
        ArrayList<String> pictures;
        String expire_session;
        String name;
        String cancellation_condition_fa;
        String thumbnail;
        String rules;
        ArrayList<HotelFacility> facilities;
        HotelRoom hotel_rooms;

        public String getThumbnail() {
            return thumbnail;
        }

        public ArrayList<String> getPictures() {
            return pictures;
        }

        public String getName_fa() {
            return name_fa;
        }

        public int getRating() {
            return rating;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getAddress_fa() {
            return address_fa;
        }

        /**
         * Delegates to hotel_rooms, so it needs hotel_rooms to be set; the price comes from the
         * first room of the first group.
         */
        public String getTotal_price(){
            return hotel_rooms.getTotal_price();
        }

        public String getBoardTotalPrice(){
            return hotel_rooms.getBoardTotalPrice();
        }

        public HotelRoom getHotel_rooms() {
            return hotel_rooms;
        }

        public int getId() {
            return id;
        }

        @Parcel
        public static class HotelRoom{
            /**
             * Outer list is the room groups, inner list the RoomItems within one group.
             */
            ArrayList<ArrayList<RoomItem>> hotel_room;

            public List<ArrayList<HotelRoom.RoomItem>> getHotelRooms() {
                return hotel_room;
            }

            /**
             * Uses only the first RoomItem of the first group, so it needs at least one group
             * holding at least one room.
             */
            public String getTotal_price(){
                return hotel_room.get(0).get(0).getTotal_price();
            }

            public String getBoardTotalPrice(){
                return hotel_room.get(0).get(0).getBoardTotalPrice();
            }

            @Parcel
            public static class RoomItem {

                ArrayList<String> date;
                int room_id;
                String total_price;
                int remaining_capacity;
                Price price;
                int city_code;
                String room_type_fa;
                int hotel_code;
                String room_type_en;
                ArrayList<Integer> remainingCapacity;
                String reserve_type;
                int capacity;

                public int getRoom_id() {
                    return room_id;
                }

                public String getTotal_price(){
                    return total_price;
                }

                /**
                 * Sums every entry of price.board and returns the total as a decimal string, e.g.
                 * board [100, 250] gives "350" and an empty board gives "0"; each element is
                 * unboxed as it is added.
                 */
                public String getBoardTotalPrice(){
                    Long totalBoardPrice = 0L;
                    for (int i = 0; i < price.getBoard().size(); i++) {
                        totalBoardPrice += price.getBoard().get(i);
                    }
                    return String.valueOf(totalBoardPrice);
                }

                public String getRoom_type_fa() {
                    return room_type_fa;
                }

                /**
                 * Only the first board amount is returned, as a string; a null price gives the
                 * empty string.
                 */
                public String getBoardPrice(){
                    return price == null ? "" : String.valueOf(price.getBoard().get(0));
                }

                /**
                 * Same as getBoardPrice but with the first online amount.
                 */
                public String getOnlinePrice(){
                    return price == null ? "" : String.valueOf(price.getOnline().get(0));
                }

                /**
                 * True for any reserve_type other than exactly "temp", compared case-sensitively;
                 * reserve_type must be non-null.
                 */
                public boolean mustReserveOnline() {
                    return !reserve_type.equals("temp");
                }

                @Parcel
                public static class Price {

                    /**
                     * Boxed Long lists; the Price wrapper keeps null elements and null lists as
                     * they were across parcelling.
                     */
                    ArrayList<Long> online;
                    ArrayList<Long> board;

                    public ArrayList<Long> getBoard() {
                        return board;
                    }

                    public ArrayList<Long> getOnline() {
                        return online;
                    }
                }
            }

        }

    }
}
