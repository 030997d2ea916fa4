/*
 * Holds a single price string and makes it Parcelable, so it can travel in a Bundle or Intent and
 * be rebuilt through CREATOR.
 */
package shared;

import android.os.Parcel;
import android.os.Parcelable;

/** The plan's new price after an in-life price change. */
public class PriceChangeResult implements Parcelable {
    public final String price;

    public PriceChangeResult(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the price is written; createFromParcel reads that one string back, and a null price
        // comes back as null.
        out.writeString(price);
    }

    public static final Creator<PriceChangeResult> CREATOR = new Creator<PriceChangeResult>() {
        @Override
        public PriceChangeResult createFromParcel(Parcel in) {
            return new PriceChangeResult(in.readString());
        }

        @Override
        public PriceChangeResult[] newArray(int size) {
            return new PriceChangeResult[size];
        }
    };
}
