/*
 * Asks the top-up tab's listener to show the recurring top-up's details; the click is ignored
 * while the fragment has no listener.
 */
package common;

import android.view.View;

import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/** "View your recurring top-up": the host shows its details. */
public class ViewRecurringTopUpClickListener implements View.OnClickListener {
    private final TopUpTabFragment fragment;

    public ViewRecurringTopUpClickListener(TopUpTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so the fragment must have one set by then.
        if (fragment.listener != null) {
            fragment.listener.showRecurringDetails();
        }
    }
}
