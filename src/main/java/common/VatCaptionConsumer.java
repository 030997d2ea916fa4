/*
 * Fills the add-on details fragment's VAT caption with each value it is given, then makes the
 * caption visible; nothing here hides it again.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Shows the price's VAT caption. */
public final class VatCaptionConsumer implements ValueConsumer<CharSequence> {
    private final AddonDetailsFragment fragment;

    public VatCaptionConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence value) {
        // The text is set before the caption is shown.
        fragment.vatCaption.setText(value);
        fragment.vatCaption.setVisibility(android.view.View.VISIBLE);
    }
}
