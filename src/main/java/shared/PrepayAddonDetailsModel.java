package shared;

import o.BuyableAddon;
import o.PrepayAddonToShow;

/** The pay-as-you-go add-on the buy flow opens: the add-on, the number (its avatar) and the group. */
public class PrepayAddonDetailsModel extends PrepayAddonToShow {
    public PrepayAddonDetailsModel(Addon addon, String planId, String groupTitle) {
        super((BuyableAddon) addon, planId, groupTitle);
    }
}
