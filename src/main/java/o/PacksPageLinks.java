/*
 * Carries the packs page's start values across a Parcel: seven strings and one flag, set once by
 * the constructor and read straight from the public final fields. writeToParcel and the Parcel
 * constructor must keep the same field order. The CREATOR hands each incoming Parcel to that
 * constructor.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the packs page opens with: the line's number (asInterface), its allowances (Cancellable, the current
 * pack), packs (onTransact, the next pack), packs available (getDefaultImpl), self
 * (getDefaultViewModelProviderFactory), rollover (ComponentActivity) and credit (access$001) links, and whether
 * the line has packs (cancel).
 */
public class PacksPageLinks implements Parcelable {
    public final String asInterface;
    public final String Cancellable;
    public final String onTransact;
    public final String getDefaultImpl;
    public final String getDefaultViewModelProviderFactory;
    public final String ComponentActivity;
    public final String access$001;
    public final boolean cancel;

    public PacksPageLinks(String msisdn, String allowancesUrl, String packsUrl, String packsAvailableUrl, String selfUrl,
                               String rolloverUrl, String creditUrl, boolean hasPacks) {
        this.asInterface = msisdn;
        this.Cancellable = allowancesUrl;
        this.onTransact = packsUrl;
        this.getDefaultImpl = packsAvailableUrl;
        this.getDefaultViewModelProviderFactory = selfUrl;
        this.ComponentActivity = rolloverUrl;
        this.access$001 = creditUrl;
        this.cancel = hasPacks;
    }

    protected PacksPageLinks(Parcel in) {
        // Reads in exactly the order writeToParcel writes: number, allowances, packs, packs
        // available, self, rollover and credit, then the flag. Changing the order on only one side
        // would put values into the wrong fields.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readInt() != 0);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(asInterface);
        out.writeString(Cancellable);
        out.writeString(onTransact);
        out.writeString(getDefaultImpl);
        out.writeString(getDefaultViewModelProviderFactory);
        out.writeString(ComponentActivity);
        out.writeString(access$001);
        // The boolean travels as an int, 1 for true and 0 for false, and the reader takes any
        // non-zero value as true.
        out.writeInt(cancel ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    public static final Creator<PacksPageLinks> CREATOR = new Creator<PacksPageLinks>() {
        @Override
        public PacksPageLinks createFromParcel(Parcel in) {
            return new PacksPageLinks(in);
        }

        @Override
        public PacksPageLinks[] newArray(int size) {
            return new PacksPageLinks[size];
        }
    };
}
