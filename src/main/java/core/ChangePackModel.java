/*
 * Carries the change-pack screen's start arguments through an Intent or saved state as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Adding or moving a field means changing both places together, or every later field is read into
 * the wrong slot.
 */
package core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the change-pack screen opens with: the number, its packs, whether it starts at the pack
 * types (root page), the pack to preselect, and the line's allowances (pack types), packs
 * available (categories), self (offers) and credit (pack) links.
 */
public class ChangePackModel implements Parcelable {
    public final String msisdn;
    public final ProductGroup productGroup;
    public final boolean isRootPage;
    public final String productId;
    public final String packTypeId;
    public final String categoryId;
    public final String offerId;
    public final String packId;

    public ChangePackModel(String msisdn, ProductGroup productGroup, boolean isRootPage, String productId,
                           String packTypeId, String categoryId, String offerId, String packId) {
        this.msisdn = msisdn;
        this.productGroup = productGroup;
        this.isRootPage = isRootPage;
        this.productId = productId;
        this.packTypeId = packTypeId;
        this.categoryId = categoryId;
        this.offerId = offerId;
        this.packId = packId;
    }

    protected ChangePackModel(Parcel in) {
        // Argument order mirrors writeToParcel: msisdn, productGroup, isRootPage as an int, then
        // the five ids. Java evaluates arguments left to right, which keeps the reads in step with
        // the writes.
        this(in.readString(), in.readParcelable(ProductGroup.class.getClassLoader()), in.readInt() != 0, in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msisdn);
        // Read back with ProductGroup's class loader, so the group comes back as a ProductGroup.
        out.writeParcelable(productGroup, flags);
        // Written as 1 for true and 0 for false; reading treats any non-zero value as true.
        out.writeInt(isRootPage ? 1 : 0);
        out.writeString(productId);
        out.writeString(packTypeId);
        out.writeString(categoryId);
        out.writeString(offerId);
        out.writeString(packId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChangePackModel> CREATOR = new Parcelable.Creator<ChangePackModel>() {
        @Override
        public ChangePackModel createFromParcel(Parcel in) {
            return new ChangePackModel(in);
        }

        @Override
        public ChangePackModel[] newArray(int size) {
            return new ChangePackModel[size];
        }
    };
}
