/*
 * Turns a transfer booking reply into a flat list for display. createFinalResults walks the
 * invoices list and, for each index, pulls the route and request entry at the same position, so
 * the three lists are paired by position and must line up. Each FinalResult takes the invoice
 * code, the name_fa of the route's departure and arrival, the request date, the joined car names
 * and an image address built from the route's org_id.
 */
package ir.velvalor.varan.models.api.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RspTransferBook {

    private boolean success;
    private boolean error;
    private Result result;

    /**
     * True only when success is set and error is not.
     */
    public boolean isSuccess() {
        return success && !error;
    }

    /**
     * Requires result to be set, and routes and request to hold at least as many entries as
     * invoices, since index i is read from all three; an empty invoices list yields an empty list.
     */
    public ArrayList<FinalResult> createFinalResults() {
        ArrayList<FinalResult> arrayList = new ArrayList<>();
        for (int i = 0; i < result.invoices.size(); i++) {
            FinalResult item = new FinalResult();
            item.invoice_code = result.invoices.get(i).code;
            item.origin = result.routes.get(i).departure.name_fa;
            item.destination = result.routes.get(i).arrival.name_fa;
            item.departure_date_and_time = result.request.get(i).date;
            item.cars = result.routes.get(i).getCars();
            // The route's org_id replaces the placeholder in the address template, so org_id 7
            // gives an address ending in /org/7.png.
            item.org_image_url = "https://cdn.example/wp-content/themes/site/images/transfer/org/<<IMAGE_NAME_REGEX>>.png"
                    .replace("<<IMAGE_NAME_REGEX>>", result.routes.get(i).org_id + "");
            arrayList.add(item);
        }
        return arrayList;
    }

    public static class FinalResult {
        private String invoice_code;
        private String origin;
        private String destination;
        private String departure_date_and_time;
        private String cars;
        private String org_image_url;

        public String getInvoice_code() {
            return invoice_code;
        }

        public String getOrigin() {
            return origin;
        }

        public String getDestination() {
            return destination;
        }

        public String getDeparture_date_and_time() {
            return departure_date_and_time;
        }

        public String getCars() {
            return cars;
        }

        public String getOrg_image_url() {
            return org_image_url;
        }
    }

    /**
     * Holds the lists that createFinalResults reads by shared index.
     */
    public class Result {
        private List<Passenger> passengers;
        private List<Route> routes;
        private List<Invoice> invoices;
        private List<Request> request;
    }

    public class Passenger {
        private int id;
        private int user_id;
        private String mobile;
        private String email;
        private String title;
        private String given_name_fa;
        private String sur_name_fa;
    }

    public class Route {
        private int id;
        private int org_id;
        private Origin departure;
        private Origin arrival;
        private int departure_id;
        private int destination_id;
        private int price;
        private ArrayList<Car> cars;

        /**
         * Joins the cars' toString values, which are their names, with commas and no spaces, so
         * cars named A and B give "A,B"; cars must be set.
         */
        public String getCars() {
            return TextUtils.join(",", cars);
        }
    }

    private class Car {
        String id;
        String name;

        /**
         * Returning name is what lets TextUtils.join in getCars print car names.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    private class Origin {
        private int id;
        private String name_en;
        private String name_fa;
    }

    public class Invoice {
        private String code;
        private String amount;
    }

    private class Request {
        private String date;
    }

}
