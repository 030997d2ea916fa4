/*
 * Fills the add-on details fragment's warning label with each value it is given, then makes the
 * label visible; nothing here hides it again.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Shows the add-on's warning. */
public final class WarningConsumer implements ValueConsumer<CharSequence> {
    private final AddonDetailsFragment fragment;

    public WarningConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence value) {
        // The text is set before the label is shown.
        fragment.warningLabel.setText(value);
        fragment.warningLabel.setVisibility(android.view.View.VISIBLE);
    }
}
