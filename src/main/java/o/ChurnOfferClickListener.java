/*
 * Passes a tap on the churn offer's button to the fragment's static
 * getDefaultViewModelProviderFactory, giving it the fragment this listener was built with; the
 * tapped view is not used.
 */
package o;

import android.view.View;

import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/** The churn offer's button: texts the upgrade request. */
public final class ChurnOfferClickListener implements View.OnClickListener {
    private final PostpayPlanFragment fragment;

    public ChurnOfferClickListener(PostpayPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PostpayPlanFragment.getDefaultViewModelProviderFactory(fragment);
    }
}
