package o;

import java.util.List;

/** The roaming data list read by RoamingDataDeserializer: its entries in the JSON's order. */
public final class RoamingDataList {
    private final List<RoamingDataItem> items;

    public RoamingDataList(List<RoamingDataItem> items) {
        this.items = items;
    }

    public List<RoamingDataItem> getItems() {
        return items;
    }
}
