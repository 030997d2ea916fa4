/*
 * Carries an owned add-on and its details between screens as a Parcelable, writing and reading its
 * six fields in one fixed order.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/** An add-on the line has: the add-on, its group, whether it is active, its product id, whether the viewer owns the account and can claim in the app. */
public class RemoveAddonArguments implements Parcelable {
    public final Addon addon;
    public final String categoryName;
    public final Boolean isActive;
    public final String productId;
    public final Boolean isAccountOwner;
    public final boolean canClaimInApp;

    public RemoveAddonArguments(Addon addon, String categoryName, Boolean isActive, String productId, Boolean isAccountOwner, boolean canClaimInApp) {
        this.addon = addon;
        this.categoryName = categoryName;
        this.isActive = isActive;
        this.productId = productId;
        this.isAccountOwner = isAccountOwner;
        this.canClaimInApp = canClaimInApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(addon, flags);
        out.writeString(categoryName);
        // writeValue keeps a null Boolean, which a primitive write could not; readValue restores
        // it as null or as the boxed value.
        out.writeValue(isActive);
        out.writeString(productId);
        out.writeValue(isAccountOwner);
        // The primitive flag is written as 1 or 0 and reads back true only for 1.
        out.writeInt(canClaimInApp ? 1 : 0);
    }

    public static final Creator<RemoveAddonArguments> CREATOR = new Creator<RemoveAddonArguments>() {
        @Override
        public RemoveAddonArguments createFromParcel(Parcel in) {
            // Reads in exactly the write order, since swapping any two reads would give fields the
            // wrong values; Addon's own class loader is needed to rebuild the nested Parcelable.
            return new RemoveAddonArguments(in.readParcelable(Addon.class.getClassLoader()), in.readString(),
                    (Boolean) in.readValue(null), in.readString(), (Boolean) in.readValue(null), in.readInt() == 1);
        }

        @Override
        public RemoveAddonArguments[] newArray(int size) {
            return new RemoveAddonArguments[size];
        }
    };
}
