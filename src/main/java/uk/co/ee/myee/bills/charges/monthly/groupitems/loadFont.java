package uk.co.ee.myee.bills.charges.monthly.groupitems;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A number's monthly plan summary for the group items' per-number header (this build's name;
 * o.AddonSuccessDetailTexts is another class): its device link (cancel) and its number (onTransact).
 */
public class loadFont implements Parcelable {
    public final String cancel;
    public final String onTransact;

    public loadFont(String deviceLink, String msisdn) {
        this.cancel = deviceLink;
        this.onTransact = msisdn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cancel);
        out.writeString(onTransact);
    }

    public static final Creator<loadFont> CREATOR = new Creator<loadFont>() {
        @Override
        public loadFont createFromParcel(Parcel in) {
            return new loadFont(in.readString(), in.readString());
        }

        @Override
        public loadFont[] newArray(int size) {
            return new loadFont[size];
        }
    };
}
