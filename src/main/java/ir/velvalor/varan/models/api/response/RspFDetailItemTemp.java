/*
 * Converts a raw flight detail response into RspFDetailItem. Each departure and return leg is
 * copied field by field into a new RspFlightDetailItem, and the loosely typed airplane name is
 * normalised into an AirPlaneName object. Legs keep their original order within each list.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class RspFDetailItemTemp {

    private ArrayList<RspFlightDetailItemTemp> dept;

    private ArrayList<RspFlightDetailItemTemp> ret;

    /**
     * Builds a fresh result for each call; a null dept or ret list throws NullPointerException.
     */
    public RspFDetailItem convertToOptimal() {
        RspFDetailItem fDetailItem = new RspFDetailItem();
        for (RspFlightDetailItemTemp d : dept) {
            RspFlightDetailItem.AirPlaneName airPlaneNameObj;
            // A JSON object or a null value goes through Gson. Any other element is wrapped with
            // an empty first field: a primitive keeps its string value, so "Airbus" becomes
            // AirPlaneName("", "Airbus"), and an array keeps its JSON text.
            if (d.getAirplane_name() == null || d.getAirplane_name().isJsonObject()) {
                Gson gson = (new GsonBuilder()).create();
                // Gson returns null for a null element, so a missing airplane name leaves the leg
                // with a null AirPlaneName.
                airPlaneNameObj = gson.fromJson(d.getAirplane_name(), RspFlightDetailItem.AirPlaneName.class);
            } else
                airPlaneNameObj = new RspFlightDetailItem.AirPlaneName("", d.getAirplane_name().isJsonPrimitive()
                        ? d.getAirplane_name().getAsString() : d.getAirplane_name().toString());

            // The arguments are positional and must follow the RspFlightDetailItem constructor
            // exactly; the many string parameters would not flag a swap.
            RspFlightDetailItem item = new RspFlightDetailItem(d.getFlight_class(), d.getDept_time(),
                    d.getArr_time(), d.getAirline_name(), d.getIata_code(),
                    d.getDept_date(), d.getDept_date_j(), d.getArr_date(), d.getArr_date_j(),
                    d.getFlight_no(), d.getAir_equip_type(), d.getElaps(), d.getDept_loc_code(),
                    d.getArr_loc_code(), airPlaneNameObj,
                    d.getDept_terminal(), d.getArr_terminal(), d.getDept_airport(), d.getArr_airport(),
                    d.getOrigin_city(), d.getArr_city(), d.getOrigin_country(), d.getArr_country(),
                    d.getBag_adult(), d.getBag_child(), d.getBag_infant());

            // getDept creates the list on first use, so add never meets a null list.
            fDetailItem.getDept().add(item);
        }
        // The same conversion as the departure loop, applied to the return legs and added through
        // getRet.
        for (RspFlightDetailItemTemp r : ret) {
            RspFlightDetailItem.AirPlaneName airPlaneNameObj;
            if (r.getAirplane_name() == null || r.getAirplane_name().isJsonObject()) {
                Gson gson = (new GsonBuilder()).create();
                airPlaneNameObj = gson.fromJson(r.getAirplane_name(), RspFlightDetailItem.AirPlaneName.class);
            } else
                airPlaneNameObj = new RspFlightDetailItem.AirPlaneName("", r.getAirplane_name().isJsonPrimitive()
                        ? r.getAirplane_name().getAsString() : r.getAirplane_name().toString());

            RspFlightDetailItem item = new RspFlightDetailItem(r.getFlight_class(), r.getDept_time(),
                    r.getArr_time(), r.getAirline_name(), r.getIata_code(),
                    r.getDept_date(), r.getDept_date_j(), r.getArr_date(), r.getArr_date_j(),
                    r.getFlight_no(), r.getAir_equip_type(), r.getElaps(), r.getDept_loc_code(),
                    r.getArr_loc_code(), airPlaneNameObj,
                    r.getDept_terminal(), r.getArr_terminal(), r.getDept_airport(), r.getArr_airport(),
                    r.getOrigin_city(), r.getArr_city(), r.getOrigin_country(), r.getArr_country(),
                    r.getBag_adult(), r.getBag_child(), r.getBag_infant());

            fDetailItem.getRet().add(item);
        }
        return fDetailItem;
    }
}
