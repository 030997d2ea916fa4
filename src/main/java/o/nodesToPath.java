package o;

import android.os.Parcel;
import android.os.Parcelable;

/** The pay-as-you-go add-on to show: the add-on (asInterface), the number its avatar is of (cancel) and its group (onTransact). */
public class nodesToPath implements Parcelable {
    public final Multimaps$FilteredMultimap$Keys$EntrySet asInterface;
    public final String cancel;
    public final String onTransact;

    public nodesToPath(Multimaps$FilteredMultimap$Keys$EntrySet addon, String msisdn, String groupName) {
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

    public static final Creator<nodesToPath> CREATOR = new Creator<nodesToPath>() {
        @Override
        public nodesToPath createFromParcel(Parcel in) {
            return new nodesToPath(in.readParcelable(Multimaps$FilteredMultimap$Keys$EntrySet.class.getClassLoader()), in.readString(), in.readString());
        }

        @Override
        public nodesToPath[] newArray(int size) {
            return new nodesToPath[size];
        }
    };
}
