package o;

import android.os.Parcel;
import android.os.Parcelable;

/** The state of an in-life price plan change that the plan page shows; Cancellable: a change that asks for fresh content. */
public class InLifePlanChangeState implements Parcelable {
    public static final Creator<InLifePlanChangeState> CREATOR = new Creator<InLifePlanChangeState>() {
        @Override
        public InLifePlanChangeState createFromParcel(Parcel in) {
            return in.readInt() == 1 ? new Cancellable() : new InLifePlanChangeState();
        }

        @Override
        public InLifePlanChangeState[] newArray(int size) {
            return new InLifePlanChangeState[size];
        }
    };

    /** A plan change that asks for the content to be loaded again. */
    public static final class Cancellable extends InLifePlanChangeState {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this instanceof Cancellable ? 1 : 0);
    }
}
