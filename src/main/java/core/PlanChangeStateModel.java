/*
 * Parcels itself by Java serialization: writeToParcel writes the whole object as one Serializable,
 * and CREATOR reads it back and casts it.
 */
package core;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** Asks the allowances page to look up whether the account's price plan has changed. */
public class PlanChangeStateModel implements Parcelable, Serializable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<PlanChangeStateModel> CREATOR = new Creator<PlanChangeStateModel>() {
        @Override
        public PlanChangeStateModel createFromParcel(Parcel in) {
            return (PlanChangeStateModel) in.readSerializable();
        }

        @Override
        public PlanChangeStateModel[] newArray(int size) {
            // Array slots start null, as Parcelable.Creator expects.
            return new PlanChangeStateModel[size];
        }
    };
}
