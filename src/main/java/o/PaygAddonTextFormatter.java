package o;

import android.content.res.Resources;

import java.math.BigDecimal;

import uk.co.ee.myee.R;

/** The pay-as-you-go add-on page's texts: formatted from resources (onTransact, cancel). */
public class PaygAddonTextFormatter {
    public final Formatter onTransact = new Formatter();
    public final Resources cancel;

    public PaygAddonTextFormatter(Resources resources) {
        this.cancel = resources;
    }

    /** Fills a format's %s slots. */
    public static final class Formatter {
        public CharSequence Cancellable(String format, Object... args) {
            return args.length == 0 ? format : String.format(format, args);
        }
    }

    /** The icon's tint: the plan's colour, or the add-on's when highlighted. */
    public Object asInterface(boolean highlighted) {
        return highlighted ? null : 0xFF007B85;
    }

    /** How long the add-on lasts. */
    public CharSequence Cancellable(Integer days) {
        return cancel.getQuantityString(R.plurals.addons_dataDaysLeft, days, days);
    }

    /** The add-on's cost, its VAT note and the button. */
    public void getDefaultImpl(BuyableAddon addon, PaygAddonPageTexts.cancel builder) {
        builder.cost = cancel.getString(R.string.addonDetails_price, addon.getDefaultViewModelProviderFactory);
        builder.vat = cancel.getString(R.string.paygAddons_cumulative_labelVat);
        builder.button = cancel.getString(R.string.addonDetails_ctaGetAddon);
    }

    /** Whether the credit covers the price (both in pounds). */
    public static boolean asInterface(String credit, String price) {
        return new BigDecimal(credit.replaceAll("[^0-9.]", "")).compareTo(new BigDecimal(price.replaceAll("[^0-9.]", ""))) >= 0;
    }
}
