/*
 * Writes a received name into the add-on details screen's title view, replacing any earlier text.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Shows the add-on's name. */
public final class TitleConsumer implements ValueConsumer<CharSequence> {
    private final AddonDetailsFragment fragment;

    public TitleConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence value) {
        fragment.addonTitle.setText(value);
    }
}
