/*
 * Carries a named list of buyable add-ons through Android parcels. asInterface builds one from a
 * groups-list row, writeToParcel writes the name and then the typed list, and CREATOR reads them
 * back in that same order.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** An add-on group: its name (cancel) and add-ons (Cancellable). */
public class BuyableAddonGroup implements Parcelable {
    public final String cancel;
    public final List<BuyableAddon> Cancellable;

    public BuyableAddonGroup(String name, List<BuyableAddon> addons) {
        this.cancel = name;
        this.Cancellable = addons;
    }

    /** The group of a groups-list row. */
    public static BuyableAddonGroup asInterface(AddonGroupRow.Cancellable group) {
        // The row's add-ons are copied into a new ArrayList, so the group doesn't share the row's
        // list.
        return new BuyableAddonGroup(group.onTransact(), new ArrayList<>(group.getLifecycle()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cancel);
        // Each add-on writes itself as id, title, description and price.
        out.writeTypedList(Cancellable);
    }

    public static final Creator<BuyableAddonGroup> CREATOR = new Creator<BuyableAddonGroup>() {
        @Override
        public BuyableAddonGroup createFromParcel(Parcel in) {
            String name = in.readString();
            List<BuyableAddon> addons = new ArrayList<>();
            // Each add-on is rebuilt through BuyableAddon's four-string constructor, so the order
            // here must match writeToParcel.
            in.readTypedList(addons, BuyableAddon.CREATOR);
            return new BuyableAddonGroup(name, addons);
        }

        @Override
        public BuyableAddonGroup[] newArray(int size) {
            return new BuyableAddonGroup[size];
        }
    };
}
