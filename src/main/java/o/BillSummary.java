/*
 * Carries a bill's VAT charges through a Parcel by writing the Charges object as one Serializable
 * value and reading it back in CREATOR.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A bill's VAT charges: their lines and total. */
public class BillSummary implements Parcelable {
    /** Charges: lines and their total. */
    public static class Charges implements Serializable {
        /**
         * ChargeLine must also be Serializable for writeSerializable to succeed.
         */
        public final List<ChargeLine> lines = new ArrayList<>();
        public String total;
    }

    public Charges charges;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(charges);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BillSummary> CREATOR = new Creator<BillSummary>() {
        @Override
        public BillSummary createFromParcel(Parcel in) {
            BillSummary summary = new BillSummary();
            // The value read may be null, since writeSerializable also accepts a null charges.
            summary.charges = (Charges) in.readSerializable();
            return summary;
        }

        @Override
        public BillSummary[] newArray(int size) {
            return new BillSummary[size];
        }
    };
}
