/*
 * Carries the not-enough-data screen's arguments through an Android Parcel. writeToParcel flattens
 * the five strings and the analytics flag, and CREATOR rebuilds a bundle with the same values by
 * reading them back in the same order. newArray lets the platform size arrays of bundles.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/** What the not-enough-data screen is opened with: the line, its product and account, and whether to track the view. */
public class NotEnoughDataBundle implements Parcelable {
    public final String msisdn;
    public final String productId;
    public final String customerId;
    public final String accountNumber;
    public final String productCode;
    public final boolean trackAnalytics;

    public NotEnoughDataBundle(String msisdn, String productId, String customerId, String accountNumber, String productCode,
            boolean trackAnalytics) {
        this.msisdn = msisdn;
        this.productId = productId;
        this.customerId = customerId;
        this.accountNumber = accountNumber;
        this.productCode = productCode;
        this.trackAnalytics = trackAnalytics;
    }

    @Override
    public int describeContents() {
        // Zero, because the bundle holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msisdn);
        out.writeString(productId);
        out.writeString(customerId);
        out.writeString(accountNumber);
        out.writeString(productCode);
        // The flag is written as 1 or 0, and createFromParcel reads it back as true only for 1.
        out.writeInt(trackAnalytics ? 1 : 0);
    }

    public static final Creator<NotEnoughDataBundle> CREATOR = new Creator<NotEnoughDataBundle>() {
        @Override
        public NotEnoughDataBundle createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads follow the write order:
            // msisdn, productId, customerId, accountNumber, productCode, then the flag. Reordering
            // either side would silently swap string fields.
            return new NotEnoughDataBundle(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt() == 1);
        }

        @Override
        public NotEnoughDataBundle[] newArray(int size) {
            return new NotEnoughDataBundle[size];
        }
    };
}
