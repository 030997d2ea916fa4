package o;

import android.content.res.Resources;

import java.util.Locale;

import uk.co.ee.myee.R;

/** Builds the detailed add-on success screen's texts from the app's strings. */
public class AddonSuccessTextBuilder {
    public final HtmlTextFormatter cancel = new HtmlTextFormatter();
    public final Resources Cancellable;
    public final Resources onTransact;

    public AddonSuccessTextBuilder(Resources resources) {
        this.Cancellable = resources;
        this.onTransact = resources;
    }

    /** Partner add-ons (TV and sport services) are charged monthly. */
    public static boolean asInterface(AddonKind type) {
        return type == AddonKind.AMAZON || type == AddonKind.BT_SPORT || type == AddonKind.MTV_PLAY || type == AddonKind.BRIT_BOX;
    }

    /** A numeric price in pounds (two decimals), monthly for partner add-ons; any other text as given. */
    public CharSequence getDefaultImpl(String productCode, String price, boolean monthly) {
        if (price == null) {
            return null;
        }
        try {
            String amount = String.format(Locale.UK, "%.2f", Double.parseDouble(price));
            return Cancellable.getString(monthly ? R.string.addons_priceMonthly : R.string.addons_price, amount);
        } catch (NumberFormatException notANumber) {
            return price;
        }
    }
}
