/*
 * Carries the parameters of a hotel search: stay dates, destination, guest counts, child ages,
 * filter, sort order, paging and session. All values are set once in the constructor, and the
 * class has no accessors.
 */
package ir.velvalor.varan.models.api.request;

import java.util.ArrayList;

public class ReqHotelSearch {


    private String check_in_date;
    private String check_out_date;
    private String destination_id;
    private ArrayList<Integer> adult_count;
    private ArrayList<Integer> child_count;
    private ArrayList<Integer> child_age;
    private FilterItem filter;
    private String order_by;
    private String hotel_id;
    private String session_id;
    private int no_of_rooms;
    private int page_id;
    private int per_page;

    /**
     * Parameters come in alphabetical order, not field order. check_in_date and check_out_date are
     * adjacent String arguments, so swapping them still compiles. The lists are stored as given,
     * not copied.
     */
    public ReqHotelSearch(ArrayList<Integer> adult_count, ArrayList<Integer> child_count, ArrayList<Integer> child_age, String check_in_date, String check_out_date, String destination_id, FilterItem filter, String hotel_id, int no_of_rooms, String order_by, int page_id, int per_page, String session_id) {
        this.adult_count = adult_count;
        this.child_count = child_count;
        this.child_age = child_age;
        this.check_in_date = check_in_date;
        this.check_out_date = check_out_date;
        this.destination_id = destination_id;
        this.filter = filter;
        this.hotel_id = hotel_id;
        this.no_of_rooms = no_of_rooms;
        this.order_by = order_by;
        this.page_id = page_id;
        this.per_page = per_page;
        this.session_id = session_id;
    }

    /**
     * Filter for the search, holding the wanted star ratings and the online_reserve flag. Its
     * constructor takes the flag first and then the stars.
     */
    public static class FilterItem {
        private ArrayList<Integer> star;
        private boolean online_reserve;

        public FilterItem(boolean online_reserve, ArrayList<Integer> star) {
            this.online_reserve = online_reserve;
            this.star = star;
        }
    }
}
