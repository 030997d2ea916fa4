package shared;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A pay as you go line's packs: the current one first, then the ones it can buy. */
public class PacksData implements Parcelable, common.Gl2Packs {
    public final ArrayList<Pack> packs;

    private PacksData(List<Pack> packs) {
        this.packs = new ArrayList<>(packs);
    }

    public static PacksData from(List<Pack> packs) {
        return new PacksData(packs);
    }

    /** The line's current pack, or null. */
    public Pack currentPack() {
        for (Pack pack : packs) {
            if (pack.current) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(packs);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<PacksData> CREATOR = new Creator<PacksData>() {
        @Override
        public PacksData createFromParcel(Parcel in) {
            return new PacksData((ArrayList<Pack>) in.readSerializable());
        }

        @Override
        public PacksData[] newArray(int size) {
            return new PacksData[size];
        }
    };

    /** One pack: id, name, price, data allowance, and whether it is the line's current pack. */
    public static class Pack implements Serializable {
        public String id;
        public String name;
        public String price;
        public String data;
        public boolean current;
    }
}
