/*
 * Consumer that sets the fragment's description points text and makes the view visible. Nothing
 * here hides the view again.
 */
package common;

import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;

/** Shows what the add-on gives, point by point. */
public final class DescriptionPointsConsumer implements ValueConsumer<CharSequence> {
    private final AddonDetailsFragment fragment;

    public DescriptionPointsConsumer(AddonDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence value) {
        fragment.descriptionPoints.setText(value);
        fragment.descriptionPoints.setVisibility(android.view.View.VISIBLE);
    }
}
