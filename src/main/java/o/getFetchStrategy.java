package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A bill's summary: the bill (cancel: its numbers and the account's own charges), the usage outside
 * the plan (asInterface: its charge lines and each number's extra charges) and the total (getDefaultImpl). It travels whole between screens.
 */
public class getFetchStrategy implements Parcelable {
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
    public static class Ctn implements Serializable {
        public String Cancellable;
        public List<Charge> asInterface;
        public String getDefaultImpl;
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
    }

    public static final Creator<getFetchStrategy> CREATOR = new Creator<getFetchStrategy>() {
        @Override
        public getFetchStrategy createFromParcel(Parcel source) {
            getFetchStrategy summary = new getFetchStrategy();
            summary.cancel = (GradientColorInflaterCompat$ColorStops) source.readSerializable();
            summary.asInterface = (Usage) source.readSerializable();
            summary.getDefaultImpl = source.readString();
            return summary;
        }

        @Override
        public getFetchStrategy[] newArray(int size) {
            return new getFetchStrategy[size];
        }
    };
}
