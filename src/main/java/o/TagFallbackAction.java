package o;

import android.view.View;

import uk.co.ee.myee.bottomtabs.prepay.boosts.BoostBottomTabFragment;

/** Hides the current boosts' info line when the server names none. */
public final class TagFallbackAction implements Runnable {
    private final CurrentBoostsContract view;

    public TagFallbackAction(CurrentBoostsContract view) {
        this.view = view;
    }

    @Override
    public void run() {
        ((BoostBottomTabFragment) SectionPresenter.of(view).fragment).currentBoostsInfo.setVisibility(View.GONE);
    }
}
