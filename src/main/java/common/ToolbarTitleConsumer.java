/*
 * Sets the toolbar title while keeping the rest of the toolbar's configuration.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Puts the title on the screen's toolbar. */
public final class ToolbarTitleConsumer implements ValueConsumer<CharSequence> {
    private final AddonDetailsFragment fragment;

    public ToolbarTitleConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence value) {
        // The title goes into the fragment's shared builder, so the new config keeps its style,
        // scrim colour and help section; apply sets the activity title only when it is non-null.
        fragment.toolbarConfigBuilder.title = value;
        fragment.toolbarController.apply(new ToolbarConfig(fragment.toolbarConfigBuilder, (byte) 0));
    }
}
