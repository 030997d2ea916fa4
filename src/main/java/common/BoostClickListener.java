/*
 * Turns a tap on a boost card into an OPEN_PAGE CardEvent carrying the boost's url, which goes to
 * the delegate's pageContainer.
 */
package common;

import android.view.View;

import uk.co.ee.myee.home.prepaidplans.boosts.PrePaidPlansBoostsDelegate;

/** A click on a boost card opens the boost's page. */
public class BoostClickListener implements View.OnClickListener {
    private final PrePaidPlansBoostsDelegate delegate;
    private final BoostItem boost;

    public BoostClickListener(PrePaidPlansBoostsDelegate delegate, BoostItem boost) {
        this.delegate = delegate;
        this.boost = boost;
    }

    @Override
    public void onClick(View view) {
        // If the delegate has no pageContainer, the tap is ignored.
        if (delegate.pageContainer != null) {
            delegate.pageContainer.accept(new CardEvent(CardEvent.Type.OPEN_PAGE, boost.url));
        }
    }
}
