/*
 * Holds a line's packs in its own ArrayList and carries them across a Parcel as one serialized
 * ArrayList, and current() scans that list for the pack flagged current. Writing and reading must
 * stay paired: writeToParcel writes exactly one Serializable, which the Parcel constructor reads
 * back and casts.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The line's packs (the pack types screen's name for them). */
public class LinePacks implements Parcelable {
    public final List<removeValuesForKey> packs;

    public LinePacks(List<removeValuesForKey> packs) {
        // A new list, so later adds or removals on the caller's list don't reach this object; the
        // packs themselves are shared.
        this.packs = new ArrayList<>(packs);
    }

    @SuppressWarnings("unchecked")
    protected LinePacks(Parcel in) {
        // The cast holds only because writeToParcel always writes an ArrayList.
        this.packs = (ArrayList<removeValuesForKey>) in.readSerializable();
    }

    /** The line's current pack, or null. */
    public removeValuesForKey current() {
        // The first current pack wins; an empty list or no flagged pack gives null.
        for (removeValuesForKey pack : packs) {
            if (pack.current) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The packs must be Serializable themselves, or writing the Parcel fails.
        out.writeSerializable(new ArrayList<>(packs));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LinePacks> CREATOR = new Parcelable.Creator<LinePacks>() {
        @Override
        public LinePacks createFromParcel(Parcel in) {
            return new LinePacks(in);
        }

        @Override
        public LinePacks[] newArray(int size) {
            return new LinePacks[size];
        }
    };
}
