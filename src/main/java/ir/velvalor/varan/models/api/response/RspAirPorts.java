/*
 * Airport list response with a full list, a shorter useful list, status flags and a date. getItems
 * moves the useful entries to the front.
 */
package ir.velvalor.varan.models.api.response;

import java.util.List;

public class RspAirPorts {
    private List<RspAirport> items, useful;
    private boolean success, error;
    private String date;

    /**
     * For each useful airport, scanned last to first, the first item with an equal abb is removed
     * and the useful instance is inserted at index 0, so useful [A, B] leaves A first and B
     * second; unmatched entries are not added, the list changes on every call, and break avoids
     * iterating after the change.
     */
    public List<RspAirport> getItems() {
        if (useful!=null&&useful.size()>0){
            for (int i=useful.size()-1;i>=0;i--) {
                RspAirport airport = useful.get(i);
                for (RspAirport ap:items) {
                    if (airport.getAbb().equals(ap.getAbb())){
                        items.remove(ap);
                        items.add(0,airport);
                        break;
                    }
                }
            }
        }
        return items;
    }

    public List<RspAirport> getUseful() {
        return useful;
    }
}
