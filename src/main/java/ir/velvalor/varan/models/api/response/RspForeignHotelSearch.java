/*
 * Holds a foreign hotel search response: session, dates, rating and paging data, and a list of
 * Item records. Each Item carries one HotelRoom with its RoomItem offers, rooms, prices and
 * cancellation policy. Only Item and the types nested in it are marked @Parcel, so only they pass
 * through the matching Parcelable wrappers; the outer response, Additional and RoomGuests are
 * plain classes exposed through getters. Several price getters reach from Item down to the first
 * RoomItem, so they depend on every object along that path being present.
 */
package ir.velvalor.varan.models.api.response;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

public class RspForeignHotelSearch {
    private ArrayList<Item> result_list;
    private   String session_expire_date;
    private String check_in_date;
    private String check_out_date;
    private ArrayList<Integer> rating;
    private ArrayList<Integer> child_age;
    private Additional additional;
    private RoomGuests room_guests;
    private String session_id;
    private String no_of_rooms;

    public String getSession_id() {
        return session_id;
    }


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

    @SuppressWarnings("unused")
    public class RoomGuests {
        private ArrayList<Integer> adult_count;
        private ArrayList<Integer> child_count;
    }

    public class Additional {
        private int current_page;
        private int per_page;
        private int total_result;

        public int getCurrent_page() {
            return current_page;
        }

        public int getTotal_result() {
            return total_result;
        }

        /**
         * Reports whether every result page has been fetched. With current_page 2, per_page 20 and
         * total_result 35, 2 * 20 = 40 >= 35 gives true; page 1 gives 20 < 35 and false. A
         * total_result of 0 gives true for any non-negative page.
         */
        public boolean isTotalReceived() {
            return current_page * per_page >= total_result;
        }
    }

    @Parcel
    public static class Item {
        String thumbnail;
        String address;
        String lng;
        String address_fa;
        int rating;
        String description;
        String session_id;
        String rules;
        String name_fa;
        String cancellation_condition;
        ArrayList<String> pictures;
        String expire_session;
        String name;
        String cancellation_condition_fa;
        int id;
        ArrayList<HotelFacility> facilities;
        HotelRoom hotel_rooms;
        String lat;

        public String getThumbnail() {
            return thumbnail;
        }

        public ArrayList<String> getPictures() {
            return pictures;
        }

        public String getName_fa() {
            return name_fa;
        }

        public String getName() {
            return name;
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
         * Delegates to the first room item through hotel_rooms, which must be non-null.
         */
        public String getTotal_price() {
            return hotel_rooms.getTotal_price();
        }

        /**
         * Same path as getTotal_price, so it has the same non-null requirement.
         */
        public String getMinBoardPrice() {
            return hotel_rooms.getMinBoardPrice();
        }


        public HotelRoom getHotel_rooms() {
            return hotel_rooms;
        }

        public int getId() {
            return id;
        }


        @Parcel
        public static class HotelRoom {
            ArrayList<RoomItem> hotel_room;

            @SuppressWarnings("unused")
            public List<RoomItem> getHotelRooms() {
                return hotel_room;
            }

            public String getTotal_price() {
                // Uses only the first RoomItem. hotel_room must be non-null and non-empty, or
                // get(0) throws.
                return hotel_room.get(0).getTotal_price();
            }


            public String getMinBoardPrice() {
                return hotel_room.get(0).getMinBoardPrice();
            }


            @Parcel
            public static class RoomItem {
                ArrayList<String> Remarks;
                String book_code;
                String offer;
                PricePolicy cancellation_policies;
                ArrayList<Room> rooms;
                String total_price;
                Price price;
                String payment_deadline;
                boolean refundable;
                String reserve_type;

                public ArrayList<Room> getRooms() {
                    return rooms;
                }

                public String getTotal_price() {
                    return total_price;
                }

                public String getMinBoardPrice() {
                    // Unlike getBoardPrice, this does not check price for null. When price exists
                    // but board is null, String.valueOf yields "null".
                    return String.valueOf(price.getBoard());
                }

                public String getBoardPrice() {
                    // A missing price object gives an empty string, while a present price with a
                    // null board gives "null".
                    return price == null ? "" : String.valueOf(price.getBoard());
                }

                public String getOnlinePrice() {
                    return price == null ? "" : String.valueOf(price.getOnline());
                }

                public boolean mustReserveOnline() {
                    // Returns true for every reserve_type except exactly "temp", compared
                    // case-sensitively. reserve_type must be non-null.
                    return !reserve_type.equals("temp");
                }


                @Parcel
                public static class PricePolicy {
                    /**
                     * Boxed, so an absent amount stays null rather than 0 through a parcel.
                     */
                    Long Amount;
                    String FromDate;
                }

                @Parcel
                public static class Room {

                    String room_type_en;
                    String room_type_fa;
                    String child_count;
                    String adult_count;
                    String meal_type;
                    String sharing_bedding;
                    int room_id;

                    public String getRoom_type_en() {
                        return room_type_en;
                    }

                    public String getMeal_type() {
                        return meal_type;
                    }

                    public int getRoom_id() {
                        return room_id;
                    }
                }

                @Parcel
                public static class Price {
                    /**
                     * Both prices are boxed, so either one can be absent; the parcel flag keeps
                     * null distinct from 0.
                     */
                    Long online;
                    Long board;

                    public Long getBoard() {
                        return board;
                    }

                    public Long getOnline() {
                        return online;
                    }
                }

            }
        }
    }
}
