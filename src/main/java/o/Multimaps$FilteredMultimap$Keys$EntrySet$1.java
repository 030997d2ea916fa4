package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** An add-on group: its name (cancel) and add-ons (Cancellable). */
public class Multimaps$FilteredMultimap$Keys$EntrySet$1 implements Parcelable {
    public final String cancel;
    public final List<Multimaps$FilteredMultimap$Keys$EntrySet> Cancellable;

    public Multimaps$FilteredMultimap$Keys$EntrySet$1(String name, List<Multimaps$FilteredMultimap$Keys$EntrySet> addons) {
        this.cancel = name;
        this.Cancellable = addons;
    }

    /** The group of a groups-list row. */
    public static Multimaps$FilteredMultimap$Keys$EntrySet$1 asInterface(AddonGroupRow.Cancellable group) {
        return new Multimaps$FilteredMultimap$Keys$EntrySet$1(group.onTransact(), new ArrayList<>(group.getLifecycle()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cancel);
        out.writeTypedList(Cancellable);
    }

    public static final Creator<Multimaps$FilteredMultimap$Keys$EntrySet$1> CREATOR = new Creator<Multimaps$FilteredMultimap$Keys$EntrySet$1>() {
        @Override
        public Multimaps$FilteredMultimap$Keys$EntrySet$1 createFromParcel(Parcel in) {
            String name = in.readString();
            List<Multimaps$FilteredMultimap$Keys$EntrySet> addons = new ArrayList<>();
            in.readTypedList(addons, Multimaps$FilteredMultimap$Keys$EntrySet.CREATOR);
            return new Multimaps$FilteredMultimap$Keys$EntrySet$1(name, addons);
        }

        @Override
        public Multimaps$FilteredMultimap$Keys$EntrySet$1[] newArray(int size) {
            return new Multimaps$FilteredMultimap$Keys$EntrySet$1[size];
        }
    };
}
