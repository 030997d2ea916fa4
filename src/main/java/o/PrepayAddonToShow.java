/*
 * Carries a pay-as-you-go add-on, its number and its group name between screens as a Parcelable.
 * writeToParcel writes the add-on, then the number, then the group name. createFromParcel must
 * read them in that same order, so the two methods have to change together.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

/** The pay-as-you-go add-on to show: the add-on (asInterface), the number its avatar is of (cancel) and its group (onTransact). */
public class PrepayAddonToShow implements Parcelable {
    public final BuyableAddon asInterface;
    public final String cancel;
    public final String onTransact;

    public PrepayAddonToShow(BuyableAddon addon, String msisdn, String groupName) {
        this.asInterface = addon;
        this.cancel = msisdn;
        this.onTransact = groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(asInterface, flags);
        out.writeString(cancel);
        out.writeString(onTransact);
    }

    public static final Creator<PrepayAddonToShow> CREATOR = new Creator<PrepayAddonToShow>() {
        @Override
        public PrepayAddonToShow createFromParcel(Parcel in) {
            // The add-on is read with BuyableAddon's class loader. The two strings come back in
            // the order written: the number first, then the group name.
            return new PrepayAddonToShow(in.readParcelable(BuyableAddon.class.getClassLoader()), in.readString(), in.readString());
        }

        @Override
        public PrepayAddonToShow[] newArray(int size) {
            return new PrepayAddonToShow[size];
        }
    };
}
