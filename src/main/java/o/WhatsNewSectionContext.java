package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the what's new sections are for: the kind of line (access$001), the user's role
 * (ComponentActivity), whether it is a small business (cancel), the line (Cancellable), the single
 * item's link (getDefaultImpl), the recommendations' link (asInterface) and the add-ons link (onTransact).
 */
public final class WhatsNewSectionContext implements Parcelable {
    public LinePaymentType access$001;
    public LineUserRole ComponentActivity;
    public boolean cancel;
    public String Cancellable;
    public String getDefaultImpl;
    public String asInterface;
    public String onTransact;

    public WhatsNewSectionContext() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(access$001);
        out.writeSerializable(ComponentActivity);
        out.writeInt(cancel ? 1 : 0);
        out.writeString(Cancellable);
        out.writeString(getDefaultImpl);
        out.writeString(asInterface);
        out.writeString(onTransact);
    }

    public static final Creator<WhatsNewSectionContext> CREATOR = new Creator<WhatsNewSectionContext>() {
        @Override
        public WhatsNewSectionContext createFromParcel(Parcel in) {
            WhatsNewSectionContext model = new WhatsNewSectionContext();
            model.access$001 = (LinePaymentType) in.readSerializable();
            model.ComponentActivity = (LineUserRole) in.readSerializable();
            model.cancel = in.readInt() != 0;
            model.Cancellable = in.readString();
            model.getDefaultImpl = in.readString();
            model.asInterface = in.readString();
            model.onTransact = in.readString();
            return model;
        }

        @Override
        public WhatsNewSectionContext[] newArray(int size) {
            return new WhatsNewSectionContext[size];
        }
    };
}
