/*
 * Builds the details screen's model from an Addon in one of two ways: forPurchase for an add-on to
 * buy, and forOwned for one the line already has. Both start from common, which fills the shared
 * texts and the type, and then add a confirmation dialog. forOwned also sets the remove address
 * and whether the add-on can be claimed. Fields that neither path sets stay null or keep their
 * defaults.
 */
package common;

import android.content.res.Resources;

import uk.co.ee.myee.R;

/**
 * What the add-on details screen shows: texts (absent ones leave their view as it is), logo and
 * header, the buy or remove confirmation, and the address that removes an owned add-on.
 */
public class AddonDetailsModel {
    /**
     * This stays OTHER unless the product type exactly matches a constant's name.
     */
    public AddonType addonType = AddonType.OTHER;
    public CharSequence title;
    public CharSequence price;
    public CharSequence period;
    public CharSequence specialOffer;
    public CharSequence warning;
    public CharSequence descriptionPoints;
    public CharSequence vatCaption;
    public CharSequence shortDescription;
    public CharSequence costDescription;
    public CharSequence productName;
    public CharSequence toolbarTitle;
    public CharSequence trialExpiryDate;
    public CharSequence expiryDate;
    public String buttonText;
    public String headerImageUrl;
    public String removeUrl;
    public Integer headerImageResId;
    public Integer scrimColor;
    public int logoResId;
    public int logoBackgroundResId;
    public boolean isClaimable;
    public DialogModel confirmationDialog;
    public DialogModel notAllowedDialog;

    /** An add-on to buy: confirming adds it to the plan. */
    public static AddonDetailsModel forPurchase(Resources res, Addon addon, String category, boolean accountOwner) {
        AddonDetailsModel model = common(res, addon, category);
        // The message takes the price as common formatted it, so common must run first.
        model.confirmationDialog = new DialogModel(res.getString(R.string.addonDetails_buyTitle, addon.displayName),
                res.getString(R.string.addonDetails_buyMessage, addon.displayName, model.price),
                res.getString(R.string.addonDetails_confirm), res.getString(R.string.addonDetails_cancel), null, null);
        return model;
    }

    /** An add-on the line has: confirming removes it through its remove address. */
    public static AddonDetailsModel forOwned(Resources res, Addon addon, String category, Boolean active, String productId) {
        AddonDetailsModel model = common(res, addon, category);
        // The address is built from the add-on id; for example, id "42" gives "/addons/42/remove".
        model.removeUrl = "/addons/" + addon.id + "/remove";
        // Only insurance add-ons count as claimable.
        model.isClaimable = addon.isInsurance;
        model.confirmationDialog = new DialogModel(res.getString(R.string.addonDetails_removeTitle, addon.displayName),
                res.getString(R.string.addonDetails_removeMessage, addon.displayName),
                res.getString(R.string.addonDetails_confirm), res.getString(R.string.addonDetails_cancel), null, null);
        return model;
    }

    private static AddonDetailsModel common(Resources res, Addon addon, String category) {
        AddonDetailsModel model = new AddonDetailsModel();
        // Every constant is checked without stopping. Names are unique, so at most one matches,
        // and a null product type matches none.
        for (AddonType type : AddonType.values()) {
            if (type.name().equals(addon.productType)) {
                model.addonType = type;
            }
        }
        model.title = addon.displayName;
        model.productName = addon.displayName;
        model.toolbarTitle = category;
        model.shortDescription = addon.description;
        // A null price stays null instead of being formatted.
        model.price = addon.price == null ? null : res.getString(R.string.addonDetails_price, addon.price);
        // Every model gets the monthly period text, whatever the add-on is.
        model.period = res.getString(R.string.addonDetails_monthly);
        return model;
    }
}
