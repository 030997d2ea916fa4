/*
 * Turns in-use add-on details into the page model, formatting the days, expiry and cost with
 * string and plural resources. Any text whose source is null stays null.
 */
package o;

import android.content.res.Resources;

import uk.co.ee.myee.R;

/** Makes the in-use add-on page's texts from its details. */
public class AddonDetailMapper {
    private final Resources resources;

    public AddonDetailMapper(Resources resources) {
        this.resources = resources;
    }

    public AddonDetailUiModel mapToAddonInUse(AddonInUseDetails details) {
        AddonDetailUiModel model = new AddonDetailUiModel();
        model.titleText = details.addonName;
        model.expandableText = details.description;
        model.iconRes = R.drawable.ic_addon_group;
        // The day count both picks the plural form and fills the format argument. So 1 gets the
        // singular wording with "1", and 3 the plural wording with "3".
        model.duration = details.days == null ? null : resources.getQuantityString(R.plurals.addons_dataDaysLeft, details.days, details.days);
        model.expiryInfo = details.expiryDate == null ? null : resources.getString(R.string.paygAddons_inUse_expiryInfo, details.expiryDate);
        // The cost, its label and the VAT label are set together, so without a cost all three stay
        // null.
        if (details.cost != null) {
            model.costLabel = resources.getString(R.string.paygAddons_cumulative_labelCost);
            model.cost = resources.getString(R.string.addonDetails_price, details.cost);
            model.vatLabel = resources.getString(R.string.paygAddons_cumulative_labelVat);
        }
        // The raw expiry date and add-on code are kept beside the formatted texts.
        model.expiryDate = details.expiryDate;
        model.addonId = details.addonCode;
        return model;
    }
}
