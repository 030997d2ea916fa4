/*
 * Puts each price text it receives into the details fragment's addonPrice view, replacing the
 * earlier one; that view must be set when a value arrives.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Shows the add-on's price. */
public final class PriceConsumer implements ValueConsumer<CharSequence> {
    private final AddonDetailsFragment fragment;

    public PriceConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence value) {
        fragment.addonPrice.setText(value);
    }
}
