package shared;

import java.util.List;

import o.BuyableAddon;
import o.BuyableAddonGroup;

/** An add-on group of the buy flow: its title and add-ons. */
public class AddonGroup extends BuyableAddonGroup {
    public final String title;
    public final List<? extends Addon> addons;

    public AddonGroup(String title, List<BuyableAddon> addons) {
        super(title, addons);
        this.title = title;
        this.addons = addons;
    }

    /** The group a list handed on. */
    public static AddonGroup of(BuyableAddonGroup group) {
        return group instanceof AddonGroup ? (AddonGroup) group : new AddonGroup(group.cancel, group.Cancellable);
    }
}
