/*
 * Sets each name it receives as the content description of the details fragment's addonLogo, which
 * accessibility services read aloud; that view must already be set.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Names the add-on's logo for screen readers. */
public final class ProductNameConsumer implements ValueConsumer<CharSequence> {
    private final AddonDetailsFragment fragment;

    public ProductNameConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence value) {
        fragment.addonLogo.setContentDescription(value);
    }
}
