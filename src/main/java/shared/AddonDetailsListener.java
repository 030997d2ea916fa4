package shared;

import o.AddonBuyFlow;
import o.BuyableAddon;
import o.BuyableAddonGroup;

/** The buy flow, told by its pages which group or add-on was picked, or that accessories were asked for. */
public interface AddonDetailsListener extends AddonBuyFlow {
    void onAddonGroupSelected(AddonGroup group);

    void onAddonSelected(Addon addon, String groupTitle);

    @Override
    void openAccessories();

    @Override
    default void asInterface(BuyableAddon addon, String groupName) {
        onAddonSelected(addon, groupName);
    }

    @Override
    default void onTransact(BuyableAddonGroup group) {
        onAddonGroupSelected(AddonGroup.of(group));
    }
}
