/*
 * Holds an add-on's details in public fields and is Parcelable, so it can travel in bundles
 * between screens. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: nine strings, then the seven flags as one boolean array.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An add-on as its details screen shows it: id, name, description, price (pounds), product type and
 * codes, offer code, allowance, and what kind of add-on it is.
 */
public class Addon implements Parcelable {
    public String id;
    public String displayName;
    public String description;
    public String price;
    public String productType;
    public String productCode;
    public String legacyProductCode;
    public String offerCode;
    public String allowance;
    public boolean isInsurance;
    public boolean isUpgrade;
    public boolean hasOffer;
    public boolean isRemovable;
    public boolean isTrial;
    public boolean isRecurring;
    public boolean isImmediateRemoval;

    public Addon() {
    }

    protected Addon(Parcel in) {
        id = in.readString();
        displayName = in.readString();
        description = in.readString();
        price = in.readString();
        productType = in.readString();
        productCode = in.readString();
        legacyProductCode = in.readString();
        offerCode = in.readString();
        allowance = in.readString();
        // readBooleanArray needs an array of the written length. Seven matches the array that
        // writeToParcel writes, so adding a flag means changing both places and the index mapping.
        boolean[] flags = new boolean[7];
        in.readBooleanArray(flags);
        isInsurance = flags[0];
        isUpgrade = flags[1];
        hasOffer = flags[2];
        isRemovable = flags[3];
        isTrial = flags[4];
        isRecurring = flags[5];
        isImmediateRemoval = flags[6];
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the flags value is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(displayName);
        out.writeString(description);
        out.writeString(price);
        out.writeString(productType);
        out.writeString(productCode);
        out.writeString(legacyProductCode);
        out.writeString(offerCode);
        out.writeString(allowance);
        // The order here sets the indices the Parcel constructor reads back. For example, isTrial
        // is fifth, so it is read from flags[4].
        out.writeBooleanArray(new boolean[]{isInsurance, isUpgrade, hasOffer, isRemovable, isTrial, isRecurring, isImmediateRemoval});
    }

    public static final Creator<Addon> CREATOR = new Creator<Addon>() {
        @Override
        public Addon createFromParcel(Parcel in) {
            return new Addon(in);
        }

        @Override
        public Addon[] newArray(int size) {
            return new Addon[size];
        }
    };
}
