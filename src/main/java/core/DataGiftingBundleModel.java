/*
 * Parcels itself as its runtime class name followed by a Gson JSON copy of its fields, and CREATOR
 * reverses this, so a subclass comes back as its own class.
 */
package core;

import android.os.Parcel;
import android.os.Parcelable;

/** The gifting state of the allowances page: whose history it shows and the gifting service's link. */
public class DataGiftingBundleModel implements Parcelable {
    public FilterPeriod filterPeriod = FilterPeriod.LEGAL_OWNER;
    public String currency;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name must come first, because createFromParcel reads the two strings in this
        // order.
        dest.writeString(getClass().getName());
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataGiftingBundleModel> CREATOR = new Creator<DataGiftingBundleModel>() {
        @Override
        public DataGiftingBundleModel createFromParcel(Parcel in) {
            try {
                Class<?> type = Class.forName(in.readString());
                return (DataGiftingBundleModel) new com.google.gson.Gson().fromJson(in.readString(), type);
            } catch (ClassNotFoundException e) {
                // An unknown class name in the parcel fails as an IllegalStateException rather
                // than a checked exception.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public DataGiftingBundleModel[] newArray(int size) {
            return new DataGiftingBundleModel[size];
        }
    };
}
