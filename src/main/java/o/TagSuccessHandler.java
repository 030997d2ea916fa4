/*
 * Shows the current boosts' info line with the given text. It is the counterpart of
 * TagFallbackAction, which hides the line.
 */
package o;

import android.view.View;

import uk.co.ee.myee.bottomtabs.prepay.boosts.BoostBottomTabFragment;

/** Shows the current boosts' info line under them. */
public final class TagSuccessHandler implements TagConsumer {
    private final CurrentBoostsContract view;

    public TagSuccessHandler(CurrentBoostsContract view) {
        this.view = view;
    }

    @Override
    public void accept(int text) {
        // The presenter's fragment for this view must be a BoostBottomTabFragment, or the cast
        // throws.
        BoostBottomTabFragment fragment = (BoostBottomTabFragment) SectionPresenter.of(view).fragment;
        fragment.currentBoostsInfo.setText(text);
        // The line is made visible again, since TagFallbackAction may have set it GONE.
        fragment.currentBoostsInfo.setVisibility(View.VISIBLE);
    }
}
