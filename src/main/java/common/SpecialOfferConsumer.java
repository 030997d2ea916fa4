/*
 * Puts a received offer text into the details screen's offer view.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Shows the add-on's offer. */
public final class SpecialOfferConsumer implements ValueConsumer<CharSequence> {
    private final AddonDetailsFragment fragment;

    public SpecialOfferConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence value) {
        fragment.specialOffer.setText(value);
        // The offer view is made visible only once a value arrives, so it stays as laid out until
        // then.
        fragment.specialOffer.setVisibility(android.view.View.VISIBLE);
    }
}
