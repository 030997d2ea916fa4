package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An add-on that can be bought: id (asInterface; also its product code, ComponentActivity$3), name
 * (title, handleOnBackPressed), description (also getLastCustomNonConfigurationInstance) and price
 * (getDefaultViewModelProviderFactory, access$001, in pounds); how many days it lasts
 * (ComponentActivity$NonConfigurationInstances, when known), whether it renews itself (run) and its
 * offer code (ComponentActivity$2). The buy flow and the details page see it as an add-on of theirs.
 */
public class BuyableAddon extends shared.Addon {
    public final String asInterface;
    public final String title;
    public final String getDefaultViewModelProviderFactory;
    public final String handleOnBackPressed;
    public final String getLastCustomNonConfigurationInstance;
    public final String ComponentActivity$3;
    public final String access$001;
    public final Integer ComponentActivity$NonConfigurationInstances = null;
    public final boolean run = false;
    public final String ComponentActivity$2 = null;

    public BuyableAddon(String id, String title, String description, String price) {
        this.asInterface = id;
        this.title = title;
        this.getDefaultViewModelProviderFactory = price;
        this.handleOnBackPressed = title;
        this.getLastCustomNonConfigurationInstance = description;
        this.ComponentActivity$3 = id;
        this.access$001 = price;
        this.id = id;
        this.displayName = title;
        this.description = description;
        this.price = price;
        this.productType = id;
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

    public static final Creator<BuyableAddon> CREATOR = new Creator<BuyableAddon>() {
        @Override
        public BuyableAddon createFromParcel(Parcel in) {
            return new BuyableAddon(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public BuyableAddon[] newArray(int size) {
            return new BuyableAddon[size];
        }
    };
}
