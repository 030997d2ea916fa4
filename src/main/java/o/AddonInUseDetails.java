/*
 * Holds one add-on's details as final fields and lets Android pass them between components as a
 * Parcel. writeToParcel writes the nine fields in declaration order, and CREATOR reads them back
 * in that same order into the constructor, so the two must always change together.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pay-as-you-go add-on the line has: name, code, description, cost (pounds), how many days it
 * lasts, when it started and ends (yyyy-mm-dd), its reference and when it was bought.
 */
public class AddonInUseDetails implements Parcelable {
    public final String addonName;
    public final String addonCode;
    public final String description;
    public final String cost;
    /**
     * Boxed so it can be null, which is why it travels with writeValue and readValue rather than
     * writeInt.
     */
    public final Integer days;
    public final String startDate;
    public final String expiryDate;
    public final String reference;
    public final String purchaseTime;

    public AddonInUseDetails(String addonName, String addonCode, String description, String cost, Integer days,
                             String startDate, String expiryDate, String reference, String purchaseTime) {
        this.addonName = addonName;
        this.addonCode = addonCode;
        this.description = description;
        this.cost = cost;
        this.days = days;
        this.startDate = startDate;
        this.expiryDate = expiryDate;
        this.reference = reference;
        this.purchaseTime = purchaseTime;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(addonName);
        out.writeString(addonCode);
        out.writeString(description);
        out.writeString(cost);
        out.writeValue(days);
        out.writeString(startDate);
        out.writeString(expiryDate);
        out.writeString(reference);
        out.writeString(purchaseTime);
    }

    public static final Creator<AddonInUseDetails> CREATOR = new Creator<AddonInUseDetails>() {
        @Override
        public AddonInUseDetails createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each read takes the next field in the
            // order writeToParcel wrote it. A null loader is enough for readValue because Integer
            // is a platform type.
            return new AddonInUseDetails(in.readString(), in.readString(), in.readString(), in.readString(),
                    (Integer) in.readValue(null), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public AddonInUseDetails[] newArray(int size) {
            return new AddonInUseDetails[size];
        }
    };
}
