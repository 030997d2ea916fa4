package shared;

import java.util.List;

import o.Multimaps$FilteredMultimap$Keys$EntrySet;
import o.Multimaps$FilteredMultimap$Keys$EntrySet$1;

/** An add-on group of the buy flow: its title and add-ons. */
public class AddonGroup extends Multimaps$FilteredMultimap$Keys$EntrySet$1 {
    public final String title;
    public final List<? extends Addon> addons;

    public AddonGroup(String title, List<Multimaps$FilteredMultimap$Keys$EntrySet> addons) {
        super(title, addons);
        this.title = title;
        this.addons = addons;
    }

    /** The group a list handed on. */
    public static AddonGroup of(Multimaps$FilteredMultimap$Keys$EntrySet$1 group) {
        return group instanceof AddonGroup ? (AddonGroup) group : new AddonGroup(group.cancel, group.Cancellable);
    }
}
