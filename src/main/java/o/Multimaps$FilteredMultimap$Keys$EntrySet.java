package o;

import android.os.Parcel;
import android.os.Parcelable;

/** An add-on that can be bought: id (asInterface), name, description and price (getDefaultViewModelProviderFactory, in pounds). */
public class Multimaps$FilteredMultimap$Keys$EntrySet implements Parcelable {
    public final String asInterface;
    public final String title;
    public final String description;
    public final String getDefaultViewModelProviderFactory;

    public Multimaps$FilteredMultimap$Keys$EntrySet(String id, String title, String description, String price) {
        this.asInterface = id;
        this.title = title;
        this.description = description;
        this.getDefaultViewModelProviderFactory = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(asInterface);
        out.writeString(title);
        out.writeString(description);
        out.writeString(getDefaultViewModelProviderFactory);
    }

    public static final Creator<Multimaps$FilteredMultimap$Keys$EntrySet> CREATOR = new Creator<Multimaps$FilteredMultimap$Keys$EntrySet>() {
        @Override
        public Multimaps$FilteredMultimap$Keys$EntrySet createFromParcel(Parcel in) {
            return new Multimaps$FilteredMultimap$Keys$EntrySet(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Multimaps$FilteredMultimap$Keys$EntrySet[] newArray(int size) {
            return new Multimaps$FilteredMultimap$Keys$EntrySet[size];
        }
    };
}
