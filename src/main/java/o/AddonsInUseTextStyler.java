package o;

import uk.co.ee.myee.sc.ui.fragments.addons.AddonsInUseFragment;

/** What the add-ons in use rows take from their list's screen: its text styling (the add-ons' texts may hold simple HTML). */
public final class AddonsInUseTextStyler {
    private final AddonsInUseFragment fragment;

    public AddonsInUseTextStyler(AddonsInUseFragment fragment) {
        this.fragment = fragment;
    }

    /** The text styled (empty when there is none). */
    public CharSequence Cancellable(String text) {
        return fragment.savedStateProvider.Cancellable(text);
    }
}
