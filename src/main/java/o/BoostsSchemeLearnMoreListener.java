package o;

import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.boosts.FreeBoostsFragment;

/** The about panel's learn more (the free boosts scheme's texts): the boosts' page on the web; a page that can't open is logged. */
public final class BoostsSchemeLearnMoreListener implements View.OnClickListener {
    private static final Logger LOG = LoggerFactory.getLogger("FreeBoostsInfo");
    private final FreeBoostsSchemeView view;

    public BoostsSchemeLearnMoreListener(FreeBoostsSchemeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        FreeBoostsFragment.openBoostInfo((FreeBoostsFragment) SectionPresenter.of(view).fragment,
                error -> LOG.warn("No browser for the boosts' page", (Throwable) error));
    }
}
