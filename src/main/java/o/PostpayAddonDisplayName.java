package o;

import android.content.res.Resources;

import uk.co.ee.myee.R;

/** The name a postpay add-on is shown under: its own, or for a data add-on with none, the data add-on title. */
public final class PostpayAddonDisplayName {
    private PostpayAddonDisplayName() {
    }

    public static String getDefaultImpl(String productCode, String name, Resources resources) {
        if (!BlankStringCheck.Cancellable(name)) {
            return name;
        }
        return productCode != null && productCode.startsWith("PDF_") ? resources.getString(R.string.paymAddons_cumulative_ctaAddonsCategoryData) : null;
    }
}
