/*
 * Turns a PackViewModel into the lib PackDetails the pack screen shows, filling its texts from
 * string resources. These cover the price total, three allowance lines for data, calls and texts,
 * the pack length, the button label and the purchase confirmation dialog.
 */
package common;

import android.app.Activity;
import android.content.res.Resources;

import lib.PackDetails;
import o.AmountFormatter;
import uk.co.ee.myee.R;

/** Turns a pack on offer into what the pack screen shows. */
public class PackDetailsMapper {
    private final Resources resources;
    private final TextFormatter formatter = new TextFormatter();

    public PackDetailsMapper(Activity activity) {
        this.resources = activity.getResources();
    }

    public PackDetails map(PackViewModel pack) {
        // PackDetails here is lib.PackDetails, because the single-type import takes precedence
        // over common.PackDetails in this package.
        PackDetails details = new PackDetails();
        // A null price becomes an empty string, so the total and the confirmation message show
        // their templates with a blank amount.
        String price = pack.packPrice == null ? "" : AmountFormatter.format(AmountUtils.parseAmount(pack.packPrice));
        details.title = pack.packName;
        details.totalTitle = resources.getString(R.string.packAddons_packDetails_totalTitle);
        details.total = formatter.format(resources.getString(R.string.global_common_amount), price);
        details.firstAllowance = new Allowance(formatter.format(resources.getString(R.string.packAddons_cumulative_allowanceData),
                String.valueOf(pack.data), String.valueOf(pack.dataUnit)), Allowance.Type.NORMAL, true);
        // A negative count means unlimited. Calls of -1 give the unlimited calls text, while 300
        // gives the calls text with 300 and the minutes qualifier.
        details.secondAllowance = new Allowance(pack.calls < 0
                ? formatter.format(resources.getString(R.string.packAddons_cumulative_allowanceUnlimitedCalls), resources.getString(R.string.global_common_qualifierCalls))
                : formatter.format(resources.getString(R.string.packAddons_cumulative_allowanceCalls), String.valueOf(pack.calls), resources.getString(R.string.global_common_qualifierMins)),
                Allowance.Type.NORMAL, true);
        // Texts follow the same negative-means-unlimited rule. This third allowance is the only
        // one built with false as its last argument.
        details.thirdAllowance = new Allowance(pack.texts < 0
                ? formatter.format(resources.getString(R.string.packAddons_cumulative_allowanceUnlimitedTexts), resources.getString(R.string.global_common_qualifierTexts))
                : formatter.format(resources.getString(R.string.packAddons_cumulative_allowanceTexts), String.valueOf(pack.texts), resources.getString(R.string.global_common_qualifierTexts)),
                Allowance.Type.NORMAL, false);
        details.packLength = formatter.format(resources.getString(R.string.packAddons_packDetails_length), String.valueOf(pack.days));
        // An active pack offers renewing it; any other pack offers getting it.
        details.buttonText = resources.getString(pack.isActive ? R.string.packAddons_packDetails_ctaRenew : R.string.packAddons_packDetails_ctaGetPack);
        DialogContent confirmation = new DialogContent();
        confirmation.title = formatter.format(resources.getString(R.string.packAddons_confirmPurchase_title), String.valueOf(pack.packName)).toString();
        confirmation.message = formatter.format(resources.getString(R.string.packAddons_confirmPurchase_info), price).toString();
        confirmation.positiveButtonText = resources.getString(R.string.packAddons_confirmPurchase_ctaAccept);
        confirmation.negativeButtonText = resources.getString(R.string.packAddons_confirmPurchase_ctaDecline);
        details.confirmationDialog = confirmation;
        // The boosts dialog is the same DialogContent object as the confirmation, so a change made
        // through one shows in both.
        details.boostsDialog = confirmation;
        return details;
    }
}
