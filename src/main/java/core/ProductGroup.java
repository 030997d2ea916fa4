package core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The line's packs as the change-pack screens get them (the activity's name for o.LinePacks). */
public class ProductGroup extends o.LinePacks {
    public ProductGroup(List<o.removeValuesForKey> packs) {
        super(packs);
    }

    /** The home screen's packs: the current one is the line's pack, with no known renewal day. */
    public static ProductGroup of(shared.PacksData data) {
        List<o.removeValuesForKey> packs = new ArrayList<>();
        if (data != null) {
            for (shared.PacksData.Pack pack : data.packs) {
                packs.add(new o.removeValuesForKey(pack.id, pack.name, 0, pack.current, false));
            }
        }
        return new ProductGroup(packs);
    }

    protected ProductGroup(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ProductGroup> CREATOR = new Parcelable.Creator<ProductGroup>() {
        @Override
        public ProductGroup createFromParcel(Parcel in) {
            return new ProductGroup(in);
        }

        @Override
        public ProductGroup[] newArray(int size) {
            return new ProductGroup[size];
        }
    };
}
