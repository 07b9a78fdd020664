/*
 * Holds an airline search response whose result items carry an id, a city and nested Data with
 * codes and names.
 */
package ir.velvalor.varan.models.api.response;

import java.util.List;

public class RspSearchAirline {

    private String date;
    private boolean error;
    private boolean success;
    private List<AirlineItem> result;

    public boolean isSuccess() {
        // Needs success true and error false; success true with error true gives false.
        return success && !error;
    }

    public List<AirlineItem> getResult() {
        return result;
    }

    public class Data {
        String IATA;
        String ICAO;
        String NameEn;
        String NameFa;
        int cip_available;
    }

    public class AirlineItem {
        String id;
        Data data;
        String city_id;
        String city;

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            // For example, NameFa "A" and NameEn "B" give "A | B". A null NameFa leaves just
            // NameEn, and a null data throws NullPointerException.
            return (data.NameFa != null ? data.NameFa + " | " : "") + data.NameEn;
        }
    }

}
