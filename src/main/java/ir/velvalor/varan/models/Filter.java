/*
 * Builds the choices for a flight-results filter from search responses and keeps what the user has
 * selected. initDFilter takes RspDeparture items and initFilter takes RspFlightAvailability items.
 * Each walks its list once: it tracks the lowest and highest fee from Utils.getFilterFee and
 * collects distinct airlines, connection counts and departure-hour buckets into the "all" lists,
 * then copies each "all" list into its "selected" list and the fee bounds into the selected range.
 * The list fields are created lazily by their getters and are shared by the init pass and later
 * reads. hasDeptMoveTimeLimit and hasRetMoveTimeLimit test a time string against the selected hour
 * buckets.
 */
package ir.velvalor.varan.models;

import android.util.Log;

import ir.velvalor.varan.models.api.response.RspDeparture;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    public static final int STAR_1 = 1;
    public static final int STAR_2 = 2;
    public static final int STAR_3 = 3;
    public static final int STAR_4 = 4;
    public static final int STAR_5 = 5;
    public static final int STAR_6 = 6;
    public static final int STAR_7 = 7;

    public static final int CONNECTION_NONE = 1;
    public static final int CONNECTION_1 = 2;
    public static final int CONNECTION_2 = 3;
    public static final int CONNECTION_3 = 4;

    /**
     * Hour bucket codes. The matching code below maps them to the hour ranges [0,4), [4,8),
     * [8,12), [12,18) and [18,24), so 18 falls in EIGHTEEN_ZERO and 17 in TWELVE_EIGHTEEN.
     */
    public static final int ZERO_FOUR = 0;
    public static final int FOUR_EIGHT = 1;
    public static final int EIGHT_TWELVE = 2;
    public static final int TWELVE_EIGHTEEN = 3;
    public static final int EIGHTEEN_ZERO = 4;


    /**
     * minPrice and maxPrice are the fee bounds found in the data; minValue and maxValue hold the
     * selected range, which setDefaultSelection sets equal to those bounds.
     */
    private long minPrice;
    private long maxPrice;
    private long minValue;
    private long maxValue;

    /**
     * Each all-list holds the distinct options found in the data, and the matching selected-list
     * holds the chosen ones; after init, each selected-list holds every entry of its all-list.
     */
    private ArrayList<Airline> allAirlines;
    private ArrayList<Airline> selectedAirlines;

    /**
     * Stops hold the raw connection values from getDept_con and getRet_con, and moves hold bucket
     * codes; the return lists are filled only by the RspFlightAvailability path.
     */
    private ArrayList<Integer> allStops;
    private ArrayList<Integer> selectedStops;
    private ArrayList<Integer> allMoves;
    private ArrayList<Integer> selectedMoves;

    private ArrayList<Integer> allRetStops;
    private ArrayList<Integer> selectedRetStops;
    private ArrayList<Integer> allRetMoves;
    private ArrayList<Integer> selectedRetMoves;

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    /**
     * Only ever raises maxPrice: setMaxPrice(300) after 500 leaves 500. On a fresh Filter the
     * field starts at 0, so the first call takes the given price unless it is negative.
     */
    public void setMaxPrice(long maxPrice) {
        this.maxPrice = Math.max(this.maxPrice, maxPrice);
    }

    public long getMinValue() {
        return minValue;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Creates and stores an empty list on first access, so the distinct and selection code can add
     * without a null check; a list passed to setAllAirlines is kept by reference, and later adds
     * go into it.
     */
    public ArrayList<Airline> getAllAirlines() {
        if (allAirlines == null)
            allAirlines = new ArrayList<>();
        return allAirlines;
    }

    public void setAllAirlines(ArrayList<Airline> allAirlines) {
        this.allAirlines = allAirlines;
    }

    public ArrayList<Airline> getSelectedAirlines() {
        if (selectedAirlines == null)
            selectedAirlines = new ArrayList<>();
        return selectedAirlines;
    }

    public void setSelectedAirlines(ArrayList<Airline> selectedAirlines) {
        this.selectedAirlines = selectedAirlines;
    }

    public ArrayList<Integer> getAllStops() {
        if (allStops == null)
            allStops = new ArrayList<>();
        return allStops;
    }

    public ArrayList<Integer> getSelectedStops() {
        if (selectedStops == null)
            selectedStops = new ArrayList<>();
        return selectedStops;
    }

    public void setSelectedStops(ArrayList<Integer> selectedStops) {
        this.selectedStops = selectedStops;
    }

    public ArrayList<Integer> getAllMoves() {
        if (allMoves == null)
            allMoves = new ArrayList<>();
        return allMoves;
    }

    public ArrayList<Integer> getSelectedMoves() {
        if (selectedMoves == null)
            selectedMoves = new ArrayList<>();
        return selectedMoves;
    }

    public void setSelectedMoves(ArrayList<Integer> selectedMoves) {
        this.selectedMoves = selectedMoves;
    }

    public ArrayList<Integer> getAllRetMoves() {
        if (allRetMoves == null)
            allRetMoves = new ArrayList<>();
        return allRetMoves;
    }

    public ArrayList<Integer> getSelectedRetMoves() {
        if (selectedRetMoves == null)
            selectedRetMoves = new ArrayList<>();
        return selectedRetMoves;
    }

    public void setSelectedRetMoves(ArrayList<Integer> selectedRetMoves) {
        this.selectedRetMoves = selectedRetMoves;
    }

    public ArrayList<Integer> getAllRetStops() {
        if (allRetStops == null)
            allRetStops = new ArrayList<>();
        return allRetStops;
    }

    public ArrayList<Integer> getSelectedRetStops() {
        if (selectedRetStops == null)
            selectedRetStops = new ArrayList<>();
        return selectedRetStops;
    }

    public void setSelectedRetStops(ArrayList<Integer> selectedRetStops) {
        this.selectedRetStops = selectedRetStops;
    }

    /**
     * Must run after the all-lists and price bounds are filled, which is why both init methods
     * call it last; addAll appends to whatever the selected lists already hold.
     */
    private void setDefaultSelection() {
//        set selected price filter
        setMinValue(getMinPrice());
        setMaxValue(getMaxPrice());

//        set selected provider filter
        getSelectedAirlines().addAll(getAllAirlines());

//        set selected stops filter
        getSelectedStops().addAll(getAllStops());
        getSelectedRetStops().addAll(getAllRetStops());

//        set selected times filter
        getSelectedMoves().addAll(getAllMoves());
        getSelectedRetMoves().addAll(getAllRetMoves());

    }

    /**
     * With an empty list the loop does nothing, so the prices keep their current values, and the
     * selections are still copied from whatever the all-lists hold.
     */
    public void initDFilter(List<RspDeparture> departureList) {

        for (int i = 0; i < departureList.size(); i++) {
            RspDeparture dept = departureList.get(i);
            long price = Utils.getFilterFee(dept, false);

            // The first item seeds the bounds so the min below compares real fees rather than the
            // field's starting 0. Example: fees 500, 300, 800 give min 500, 300, 300 and max 500,
            // 500, 800.
            if (i == 0) {
                setMinPrice(price);
                setMaxPrice(price);
            }

            setMinPrice(Math.min(price, getMinPrice()));
            setMaxPrice(Math.max(price, getMaxPrice()));

            // Only airlines and departure-hour buckets are collected for departures; the stop
            // lists are not touched.
            distinct(dept);
        }
        setDefaultSelection();
    }

    private void distinct(RspDeparture d) {
        distinctAirLines(d);
        distinctMoves(d);
    }

    /**
     * Adds the airline unless an entry with the same IATA code exists. Only the code is compared,
     * so the first name seen for a code is the one kept.
     */
    private void distinctAirLines(RspDeparture d) {
        Airline airline = new Airline(d.getIataCode(), d.getAirlineNameEn(), true);
        if (getAllAirlines().size() == 0) {
            getAllAirlines().add(airline);
        } else {
            // The add happens when the last existing entry fails to match. The list then grows by
            // one, so the next pass reaches the new entry, matches its code and breaks.
            for (int i = 0; i < getAllAirlines().size(); i++) {
                if (getAllAirlines().get(i).getIataCode().equals(airline.getIataCode()))
                    break;
                if (i == getAllAirlines().size() - 1)
                    getAllAirlines().add(airline);
            }
        }
    }

    private void distinctMoves(RspDeparture d) {
        // The hour is the text before the first colon, so "07:45" gives 7; text that does not
        // start with an integer makes parseInt throw NumberFormatException.
        String[] deptTime = d.getDeptTime().split(":");
        int hour = Integer.parseInt(deptTime[0]);

        if (getAllMoves().size() != 0) {
            for (int i = 0; i < getAllMoves().size(); i++) {

                Integer m = getAllMoves().get(i);

                // stop when the hour's time range is already listed
                if ((m == ZERO_FOUR && hour < 4) ||
                        (m == FOUR_EIGHT && hour >= 4 && hour < 8) ||
                        (m == EIGHT_TWELVE && hour >= 8 && hour < 12) ||
                        (m == TWELVE_EIGHTEEN && hour >= 12 && hour < 18) ||
                        (m == EIGHTEEN_ZERO && hour >= 18 && hour < 24))
                    break;

                // Reached only when no existing bucket matched the hour. The bucket added here is
                // met on the next pass, which breaks. An hour of 24 or more fits no branch, so
                // "25:00" adds nothing.
                if (i == getAllMoves().size() - 1) {
                    if (hour < 4)
                        getAllMoves().add(ZERO_FOUR);
                    else if (hour < 8)
                        getAllMoves().add(FOUR_EIGHT);
                    else if (hour < 12)
                        getAllMoves().add(EIGHT_TWELVE);
                    else if (hour < 18)
                        getAllMoves().add(TWELVE_EIGHTEEN);
                    else if (hour < 24)
                        getAllMoves().add(EIGHTEEN_ZERO);
                }
            }
        } else {
            // The first departure seen starts the list; for example, hour 13 adds TWELVE_EIGHTEEN.
            if (hour < 4)
                getAllMoves().add(ZERO_FOUR);
            else if (hour < 8)
                getAllMoves().add(FOUR_EIGHT);
            else if (hour < 12)
                getAllMoves().add(EIGHT_TWELVE);
            else if (hour < 18)
                getAllMoves().add(TWELVE_EIGHTEEN);
            else if (hour < 24)
                getAllMoves().add(EIGHTEEN_ZERO);
        }
    }


    /**
     * Runs the same pass as initDFilter over availability results, which also collect departure
     * and return connection counts and return-hour buckets.
     */
    public void initFilter(List<RspFlightAvailability> availabilityList) {

        for (int i = 0; i < availabilityList.size(); i++) {
            RspFlightAvailability availability = availabilityList.get(i);
            long price = Utils.getFilterFee(availability, false);

            if (i == 0) {
                setMinPrice(price);
                setMaxPrice(price);
            }

            setMinPrice(Math.min(price, getMinPrice()));
            setMaxPrice(Math.max(price, getMaxPrice()));

            distinct(availability);
        }
        setDefaultSelection();
    }

    private void distinct(RspFlightAvailability availability) {
        distinctAirLines(availability);
        distinctStops(availability);
        distinctMoves(availability);
    }

    private void distinctAirLines(RspFlightAvailability availability) {
        // Built from the departure-leg fields; the return leg below is checked against the same
        // list, so an airline serving both legs appears once.
        Airline airline = new Airline(availability.getDept_iata_code(), availability.getDept_airline_name(), true);
        if (getAllAirlines().size() == 0) {
            getAllAirlines().add(airline);
        } else {
            for (int i = 0; i < getAllAirlines().size(); i++) {
                if (getAllAirlines().get(i).getIataCode().equals(airline.getIataCode()))
                    break;
                if (i == getAllAirlines().size() - 1)
                    getAllAirlines().add(airline);
            }
        }
        // A return airline is added only when its code is non-null and not empty.
        if (availability.getRet_iata_code() != null)
            if (!availability.getRet_iata_code().isEmpty()) {
                // The return airline goes through the same first-match-or-append check, so a
                // return flown by the departure's airline adds nothing.
                Airline retAirline = new Airline(availability.getRet_iata_code(), availability.getRet_airline_name(), true);
                if (getAllAirlines().size() == 0) {
                    getAllAirlines().add(retAirline);
                } else {
                    for (int i = 0; i < getAllAirlines().size(); i++) {
                        if (getAllAirlines().get(i).getIataCode().equals(retAirline.getIataCode()))
                            break;
                        if (i == getAllAirlines().size() - 1)
                            getAllAirlines().add(retAirline);
                    }
                }
            }
    }

    private void distinctStops(RspFlightAvailability availability) {
        // Departure connection values go through the same first-match-or-append loop; equals
        // compares Integer values, so two flights with the same count share one entry.
        Integer stop = availability.getDept_con();
        if (getAllStops().size() == 0) {
            getAllStops().add(stop);
        } else {
            for (int i = 0; i < getAllStops().size(); i++) {
                if (getAllStops().get(i).equals(stop))
                    break;
                if (i == getAllStops().size() - 1)
                    getAllStops().add(stop);
            }
        }

        // Return stops are collected whenever a return IATA code exists, even if it is empty,
        // which distinctAirLines skips.
        if (availability.getRet_iata_code() != null) {
            Integer retStop = availability.getRet_con();
            if (getAllRetStops().size() == 0) {
                getAllRetStops().add(retStop);
            } else {
                for (int i = 0; i < getAllRetStops().size(); i++) {
                    if (getAllRetStops().get(i).equals(retStop))
                        break;
                    if (i == getAllRetStops().size() - 1)
                        getAllRetStops().add(retStop);
                }
            }
        }
    }

    private void distinctMoves(RspFlightAvailability availability) {
        String[] deptTime = availability.getDept_time().split(":");
        int hour = Integer.parseInt(deptTime[0]);
        // Same bucketing as the RspDeparture version, writing into the shared allMoves list.
        if (getAllMoves().size() != 0) {
            for (int i = 0; i < getAllMoves().size(); i++) {
                Integer m = getAllMoves().get(i);
                if ((m == ZERO_FOUR && hour < 4) ||
                        (m == FOUR_EIGHT && hour >= 4 && hour < 8) ||
                        (m == EIGHT_TWELVE && hour >= 8 && hour < 12) ||
                        (m == TWELVE_EIGHTEEN && hour >= 12 && hour < 18) ||
                        (m == EIGHTEEN_ZERO && hour >= 18 && hour < 24))
                    break;

                if (i == getAllMoves().size() - 1) {
                    if (hour < 4)
                        getAllMoves().add(ZERO_FOUR);
                    else if (hour < 8)
                        getAllMoves().add(FOUR_EIGHT);
                    else if (hour < 12)
                        getAllMoves().add(EIGHT_TWELVE);
                    else if (hour < 18)
                        getAllMoves().add(TWELVE_EIGHTEEN);
                    else if (hour < 24)
                        getAllMoves().add(EIGHTEEN_ZERO);
                }


            }
        } else {
            if (hour < 4)
                getAllMoves().add(ZERO_FOUR);
            else if (hour < 8)
                getAllMoves().add(FOUR_EIGHT);
            else if (hour < 12)
                getAllMoves().add(EIGHT_TWELVE);
            else if (hour < 18)
                getAllMoves().add(TWELVE_EIGHTEEN);
            else if (hour < 24)
                getAllMoves().add(EIGHTEEN_ZERO);
        }
        // Logs each departure hour with the bucket list so far under the tag "MOVES".
        Log.i("MOVES", hour + " | " + getAllMoves().toString());

        // Return hours are read only when the return time is non-null and contains a colon. Their
        // buckets go into allRetMoves, so departure and return time filters are kept apart.
        if (availability.getRet_dept_time() != null)
            if (availability.getRet_dept_time().contains(":")) {
                String[] retdeptTime = availability.getRet_dept_time().split(":");
                int retHour = Integer.parseInt(retdeptTime[0]);
                if (getAllRetMoves().size() != 0) {
                    for (int i = 0; i < getAllRetMoves().size(); i++) {
                        Integer m = getAllRetMoves().get(i);
                        if ((m == ZERO_FOUR && retHour < 4) ||
                                (m == FOUR_EIGHT && retHour >= 4 && retHour < 8) ||
                                (m == EIGHT_TWELVE && retHour >= 8 && retHour < 12) ||
                                (m == TWELVE_EIGHTEEN && retHour >= 12 && retHour < 18) ||
                                (m == EIGHTEEN_ZERO && retHour >= 18 && retHour < 24))
                            break;

                        if (i == getAllRetMoves().size() - 1) {
                            if (retHour < 4)
                                getAllRetMoves().add(ZERO_FOUR);
                            else if (retHour < 8)
                                getAllRetMoves().add(FOUR_EIGHT);
                            else if (retHour < 12)
                                getAllRetMoves().add(EIGHT_TWELVE);
                            else if (retHour < 18)
                                getAllRetMoves().add(TWELVE_EIGHTEEN);
                            else if (retHour < 24)
                                getAllRetMoves().add(EIGHTEEN_ZERO);
                        }
                    }
                } else {
                    if (retHour < 4)
                        getAllRetMoves().add(ZERO_FOUR);
                    else if (retHour < 8)
                        getAllRetMoves().add(FOUR_EIGHT);
                    else if (retHour < 12)
                        getAllRetMoves().add(EIGHT_TWELVE);
                    else if (retHour < 18)
                        getAllRetMoves().add(TWELVE_EIGHTEEN);
                    else if (retHour < 24)
                        getAllRetMoves().add(EIGHTEEN_ZERO);
                }
            }
    }

    /**
     * Returns true when the hour of deptTime lies in any selected bucket. With no buckets selected
     * it returns false without parsing, so an empty selection matches nothing. Example: with
     * EIGHT_TWELVE selected, "09:30" gives hour 9 and true, while "14:00" gives false.
     */
    public boolean hasDeptMoveTimeLimit(String deptTime) {
        if (getSelectedMoves().size() > 0) {
            String[] time = deptTime.split(":");
            int hour = Integer.parseInt(time[0]);
            for (int i = 0; i < getSelectedMoves().size(); i++) {
                Integer m = getSelectedMoves().get(i);
                // m == ZERO_FOUR unboxes the Integer for a numeric compare, so a null entry in the
                // selected list would throw NullPointerException.
                if ((m == ZERO_FOUR && hour < 4) ||
                        (m == FOUR_EIGHT && hour >= 4 && hour < 8) ||
                        (m == EIGHT_TWELVE && hour >= 8 && hour < 12) ||
                        (m == TWELVE_EIGHTEEN && hour >= 12 && hour < 18) ||
                        (m == EIGHTEEN_ZERO && hour >= 18 && hour < 24))
                    return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Mirrors hasDeptMoveTimeLimit, but tests retTime against the selected return buckets.
     */
    public boolean hasRetMoveTimeLimit(String retTime) {
        if (getSelectedRetMoves().size() > 0) {
            String[] time = retTime.split(":");
            int hour = Integer.parseInt(time[0]);
            for (int i = 0; i < getSelectedRetMoves().size(); i++) {
                Integer m = getSelectedRetMoves().get(i);
                if ((m == ZERO_FOUR && hour < 4) ||
                        (m == FOUR_EIGHT && hour >= 4 && hour < 8) ||
                        (m == EIGHT_TWELVE && hour >= 8 && hour < 12) ||
                        (m == TWELVE_EIGHTEEN && hour >= 12 && hour < 18) ||
                        (m == EIGHTEEN_ZERO && hour >= 18 && hour < 24))
                    return true;
            }
            return false;
        }
        return false;
    }
}
