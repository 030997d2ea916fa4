/*
 * Carries the help screen's opening choices through a Parcel: the fields are written and read in
 * the same fixed order, with enums sent by name and a null enum kept as a null string.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the help screen opens on: whether the help hub may show (getDefaultImpl), the menu section
 * asked for (Cancellable; none for the line's own index) and the kind of line (onTransact).
 */
public class HelpScreenModel implements Parcelable {
    public final boolean getDefaultImpl;
    public final Multimaps$TransformedEntriesMultimap$3 Cancellable;
    public final LinePaymentType onTransact;

    public HelpScreenModel(boolean hub, Multimaps$TransformedEntriesMultimap$3 section, LinePaymentType type) {
        this.getDefaultImpl = hub;
        this.Cancellable = section;
        this.onTransact = type;
    }

    protected HelpScreenModel(Parcel in) {
        // Reads must match writeToParcel's order exactly: int flag, section name, then line type
        // name.
        getDefaultImpl = in.readInt() != 0;
        String section = in.readString();
        // valueOf throws IllegalArgumentException if the name no longer matches a constant.
        Cancellable = section == null ? null : Multimaps$TransformedEntriesMultimap$3.valueOf(section);
        String type = in.readString();
        onTransact = type == null ? null : LinePaymentType.valueOf(type);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The boolean travels as 1 or 0 because it is written as an int.
        out.writeInt(getDefaultImpl ? 1 : 0);
        out.writeString(Cancellable == null ? null : Cancellable.name());
        out.writeString(onTransact == null ? null : onTransact.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HelpScreenModel> CREATOR = new Creator<HelpScreenModel>() {
        @Override
        public HelpScreenModel createFromParcel(Parcel in) {
            return new HelpScreenModel(in);
        }

        @Override
        public HelpScreenModel[] newArray(int size) {
            return new HelpScreenModel[size];
        }
    };
}
