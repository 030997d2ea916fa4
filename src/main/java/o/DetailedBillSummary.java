package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A bill's summary: the bill (cancel: its numbers and the account's own charges), the usage outside
 * the plan (asInterface: its charge lines and each number's extra charges), the total (getDefaultImpl) and its VAT (charges). It travels whole between screens.
 */
public class DetailedBillSummary extends BillSummary {
    public GradientColorInflaterCompat$ColorStops cancel;
    public Usage asInterface;
    public String getDefaultImpl;

    /** The usage outside the plan: its details (getDefaultImpl). */
    public static class Usage implements Serializable {
        public Details getDefaultImpl;
        /** Each number's extra charges. */
        public List<parseTileMode> Cancellable;
    }

    /** The usage's charge lines (asInterface). */
    public static class Details implements Serializable {
        public List<Charge> asInterface;
    }

    /** One number of the bill: the number (Cancellable), its charge lines (asInterface) and total (getDefaultImpl). */
    public static class Ctn extends uk.co.ee.myee.bills.charges.loadFont {
    }

    /** The account's own charges (asInterface) and their total (cancel). */
    public static class AccountLevel implements Serializable {
        public List<Charge> asInterface;
        public String cancel;
    }

    /** A charge line: what, how much and its help text (may be null). */
    public static class Charge implements Serializable {
        public final String description;
        public final String value;
        public final String help;

        public Charge(String description, String value, String help) {
            this.description = description;
            this.value = value;
            this.help = help;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(cancel);
        dest.writeSerializable(asInterface);
        dest.writeString(getDefaultImpl);
        dest.writeSerializable(charges);
    }

    public static final Creator<DetailedBillSummary> CREATOR = new Creator<DetailedBillSummary>() {
        @Override
        public DetailedBillSummary createFromParcel(Parcel source) {
            DetailedBillSummary summary = new DetailedBillSummary();
            summary.cancel = (GradientColorInflaterCompat$ColorStops) source.readSerializable();
            summary.asInterface = (Usage) source.readSerializable();
            summary.getDefaultImpl = source.readString();
            summary.charges = (Charges) source.readSerializable();
            return summary;
        }

        @Override
        public DetailedBillSummary[] newArray(int size) {
            return new DetailedBillSummary[size];
        }
    };
}
