package o;

import android.os.Parcel;
import android.os.Parcelable;

import core.ChangePackModel;
import core.ProductGroup;

/**
 * The change-pack screen's start as the packs page and its overlay build it: the line's packs
 * (cancel), the root-page flag (onTransact), the number (getDefaultImpl) and the allowances
 * (asInterface), packs available (getLastCustomNonConfigurationInstance), self (access$001) and
 * credit (ComponentActivity) links.
 */
public class PacksPageChangePackModel extends ChangePackModel {
    PacksPageChangePackModel(onTransact builder) {
        super(builder.getDefaultImpl, builder.cancel == null ? null : new ProductGroup(builder.cancel.packs), builder.onTransact, null,
                builder.asInterface, builder.getLastCustomNonConfigurationInstance, builder.access$001, builder.ComponentActivity);
    }

    /** The same start from the lines' packs and links given one by one (the pay as you go tab's form). */
    protected PacksPageChangePackModel(String msisdn, ProductGroup packs, boolean rootPage, String allowancesUrl,
                          String packsAvailableUrl, String selfUrl, String creditUrl) {
        super(msisdn, packs, rootPage, null, allowancesUrl, packsAvailableUrl, selfUrl, creditUrl);
    }

    protected PacksPageChangePackModel(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PacksPageChangePackModel> CREATOR = new Parcelable.Creator<PacksPageChangePackModel>() {
        @Override
        public PacksPageChangePackModel createFromParcel(Parcel in) {
            return new PacksPageChangePackModel(in);
        }

        @Override
        public PacksPageChangePackModel[] newArray(int size) {
            return new PacksPageChangePackModel[size];
        }
    };

    public static final class onTransact {
        public LinePacks cancel;
        public boolean onTransact;
        public String getDefaultImpl;
        public String asInterface;
        public String getLastCustomNonConfigurationInstance;
        public String access$001;
        public String ComponentActivity;

        public PacksPageChangePackModel onTransact() {
            return new PacksPageChangePackModel(this);
        }
    }
}
