/*
 * Parcelable carrier of what the buy-add-on flow opens with, so it can travel in an Intent extra.
 * writeToParcel and CREATOR must handle the fields in the same order: plan id, legal-owner flag as
 * an int, group name, add-on id, then the plan type by its enum name. A new field must be added at
 * the same place in both.
 */
package shared;

import android.os.Parcel;
import android.os.Parcelable;

import o.LinePaymentType;

/** What the buy flow is opened for: the number, the viewer's role, the line's kind, and a group or add-on to open at once. */
public class BuyAddonModel implements Parcelable {
    public final String planId;
    public final boolean legalOwner;
    public final String groupName;
    public final String addonId;
    public final LinePaymentType planType;

    public BuyAddonModel(String planId, boolean legalOwner, String groupName, String addonId, LinePaymentType planType) {
        this.planId = planId;
        this.legalOwner = legalOwner;
        this.groupName = groupName;
        this.addonId = addonId;
        this.planType = planType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(planId);
        // True is stored as 1 and read back by comparing the int with 1.
        out.writeInt(legalOwner ? 1 : 0);
        out.writeString(groupName);
        out.writeString(addonId);
        // planType must be non-null, because name() is called on it; on read, valueOf throws
        // IllegalArgumentException if no constant has the stored name.
        out.writeString(planType.name());
    }

    public static final Creator<BuyAddonModel> CREATOR = new Creator<BuyAddonModel>() {
        @Override
        public BuyAddonModel createFromParcel(Parcel in) {
            return new BuyAddonModel(in.readString(), in.readInt() == 1, in.readString(), in.readString(), LinePaymentType.valueOf(in.readString()));
        }

        @Override
        public BuyAddonModel[] newArray(int size) {
            return new BuyAddonModel[size];
        }
    };
}
