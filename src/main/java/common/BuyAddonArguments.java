/*
 * Carries the add-on to sell, its category name, whether the viewer owns the account, and the
 * source screen. Being Parcelable lets these travel in a Bundle to the details screen.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/** What the details screen needs to sell an add-on: the add-on, its group, whether the viewer owns the account, and the screen it came from. */
public class BuyAddonArguments implements Parcelable {
    public final Addon addon;
    public final String categoryName;
    public final boolean isAccountOwner;
    public final String sourceScreen;

    public BuyAddonArguments(Addon addon, String categoryName, boolean isAccountOwner, String sourceScreen) {
        this.addon = addon;
        this.categoryName = categoryName;
        this.isAccountOwner = isAccountOwner;
        this.sourceScreen = sourceScreen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fields are written in this order, and CREATOR reads them back in the same order.
        // Changing one side without the other would mix the values up.
        out.writeParcelable(addon, flags);
        out.writeString(categoryName);
        // The boolean is stored as 1 or 0 and read back as true only for 1.
        out.writeInt(isAccountOwner ? 1 : 0);
        out.writeString(sourceScreen);
    }

    public static final Creator<BuyAddonArguments> CREATOR = new Creator<BuyAddonArguments>() {
        @Override
        public BuyAddonArguments createFromParcel(Parcel in) {
            return new BuyAddonArguments(in.readParcelable(Addon.class.getClassLoader()), in.readString(), in.readInt() == 1, in.readString());
        }

        @Override
        public BuyAddonArguments[] newArray(int size) {
            return new BuyAddonArguments[size];
        }
    };
}
