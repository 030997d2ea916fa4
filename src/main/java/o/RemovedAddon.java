package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A removed add-on, as the remove-success screen shows it: its kind (getDefaultImpl), its name
 * (asInterface), whether it went at once (Cancellable), its end date when it runs on
 * (getDefaultViewModelProviderFactory), and whether it was cancelled (cancel) and renewed itself
 * (onTransact).
 */
public class RemovedAddon implements Parcelable {
    public final AddonKind getDefaultImpl;
    public final String asInterface;
    public final boolean Cancellable;
    public final setTag<String> getDefaultViewModelProviderFactory;
    public final boolean cancel;
    public final boolean onTransact;

    public RemovedAddon(AddonKind kind, String name, boolean immediate, String endDate, boolean cancelled, boolean autoRenew) {
        this.getDefaultImpl = kind;
        this.asInterface = name;
        this.Cancellable = immediate;
        this.getDefaultViewModelProviderFactory = setTag.getDefaultImpl(endDate);
        this.cancel = cancelled;
        this.onTransact = autoRenew;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getDefaultImpl.name());
        out.writeString(asInterface);
        out.writeInt(Cancellable ? 1 : 0);
        out.writeString(getDefaultViewModelProviderFactory.asInterface(null));
        out.writeInt(cancel ? 1 : 0);
        out.writeInt(onTransact ? 1 : 0);
    }

    public static final Creator<RemovedAddon> CREATOR = new Creator<RemovedAddon>() {
        @Override
        public RemovedAddon createFromParcel(Parcel in) {
            return new RemovedAddon(AddonKind.valueOf(in.readString()), in.readString(), in.readInt() == 1,
                    in.readString(), in.readInt() == 1, in.readInt() == 1);
        }

        @Override
        public RemovedAddon[] newArray(int size) {
            return new RemovedAddon[size];
        }
    };
}
