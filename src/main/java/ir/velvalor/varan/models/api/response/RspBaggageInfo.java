/*
 * Baggage response that keeps its items as raw JSON. The items are decoded on each call, either as
 * a list of RspBaggageItem or as a single RspBaggageServiceItem, and the caller decides which
 * shape applies.
 */
package ir.velvalor.varan.models.api.response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RspBaggageInfo {
    private String date, type;
    private JsonElement items;
    private boolean success, error;

    public boolean isSuccess() {
        // True only when success is set and error is not.
        return success && !error;
    }

    public String getType() {
        return type;
    }

    public List<RspBaggageItem> getBaggageItems() {
        // A TypeToken keeps the element type, because List.class alone would not give Gson the
        // RspBaggageItem element type.
        Type type = new TypeToken<List<RspBaggageItem>>(){}.getType();
        return new Gson().fromJson(items, type);
    }

    public RspBaggageServiceItem getServiceItems() {
        return new Gson().fromJson(items, RspBaggageServiceItem.class);
    }
}
