/*
 * Pairs an add-on id with its AddonInUseDetails so the pair can travel in a Parcel. The id is
 * written first and the nested details second, and CREATOR reads them back in that order.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

/** The add-on in use the details screen opens: its id and details. */
public class AddonInUseModel implements Parcelable {
    public final String addonId;
    public final AddonInUseDetails details;

    public AddonInUseModel(String addonId, AddonInUseDetails details) {
        this.addonId = addonId;
        this.details = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(addonId);
        out.writeParcelable(details, flags);
    }

    public static final Creator<AddonInUseModel> CREATOR = new Creator<AddonInUseModel>() {
        @Override
        public AddonInUseModel createFromParcel(Parcel in) {
            // readParcelable needs the details class's loader to find its CREATOR. Details written
            // as null by writeParcelable come back as null.
            return new AddonInUseModel(in.readString(), in.readParcelable(AddonInUseDetails.class.getClassLoader()));
        }

        @Override
        public AddonInUseModel[] newArray(int size) {
            return new AddonInUseModel[size];
        }
    };
}
