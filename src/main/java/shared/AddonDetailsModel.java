package shared;

import o.LinePaymentType;

/** The add-on the buy flow opens the details of: the add-on, the line's kind, its group and whether the viewer owns the account. */
public class AddonDetailsModel extends common.BuyAddonArguments {
    public AddonDetailsModel(Addon addon, LinePaymentType planType, String groupTitle, boolean legalOwner) {
        super(addon, groupTitle, legalOwner, planType.name());
    }
}
