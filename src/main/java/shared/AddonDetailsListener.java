package shared;

import o.Multimaps$FilteredMultimap$Keys$EntrySet;
import o.Multimaps$FilteredMultimap$Keys$EntrySet$1;
import o.AddonBuyFlow;

/** The buy flow, told by its pages which group or add-on was picked, or that accessories were asked for. */
public interface AddonDetailsListener extends AddonBuyFlow {
    void onAddonGroupSelected(AddonGroup group);

    void onAddonSelected(Addon addon, String groupTitle);

    @Override
    void openAccessories();

    @Override
    default void asInterface(Multimaps$FilteredMultimap$Keys$EntrySet addon, String groupName) {
        onAddonSelected(addon, groupName);
    }

    @Override
    default void onTransact(Multimaps$FilteredMultimap$Keys$EntrySet$1 group) {
        onAddonGroupSelected(AddonGroup.of(group));
    }
}
