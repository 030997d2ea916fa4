/*
 * Builds the removed add-on record by turning its type into a kind through matching enum names,
 * and keeps the product id, brand and upgrade flag beside the inherited fields.
 */
package common;

import o.AddonKind;
import o.RemovedAddon;

/** A removed add-on, for the remove-success screen: its name, product id, kind and brand. */
public class RemovedAddonModel extends RemovedAddon {
    public final String productId;
    public final String brand;
    public final boolean isUpgrade;

    public RemovedAddonModel(String productName, String productId, AddonType addonType, String brand,
                             boolean immediateRemoval, boolean isUpgrade, boolean isRecurring) {
        super(kind(addonType), productName, immediateRemoval, null, true, isRecurring);
        this.productId = productId;
        this.brand = brand;
        this.isUpgrade = isUpgrade;
    }

    /**
     * Picks the AddonKind whose name equals the type's name; a null type, or a name with no
     * matching kind, gives OTHER.
     */
    private static AddonKind kind(AddonType type) {
        for (AddonKind kind : AddonKind.values()) {
            if (type != null && kind.name().equals(type.name())) {
                return kind;
            }
        }
        return AddonKind.OTHER;
    }
}
