/*
 * Hands each header image address to the fragment's headerImagePresenter, which downloads it off
 * the main thread and reports back to its view.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Loads the header image from its address. */
public final class HeaderImageUrlConsumer implements ValueConsumer<String> {
    private final AddonDetailsFragment fragment;

    public HeaderImageUrlConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String value) {
        fragment.headerImagePresenter.load(value);
    }
}
