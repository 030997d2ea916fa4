/*
 * On a click, picks the amend texts when the line's recurring top-up is active, else the set-up
 * texts. It then shows the resulting breakout dialog in the fragment's child manager under the tag
 * "breakout".
 */
package common;

import android.view.View;

import uk.co.ee.myee.R;
import uk.co.ee.myee.bottomtabs.prepay.topup.TopupBottomTabFragment;

/** The recurring top-up button: asks before opening the web page that manages it, or sets one up. */
public class RecurringTopUpClickListener implements View.OnClickListener {
    private final TopupBottomTabFragment fragment;
    private final TopupViewState state;

    public RecurringTopUpClickListener(TopupBottomTabFragment fragment, TopupViewState state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        // The flag is read at each click from the state object given at construction, so later
        // changes to that object take effect; the last argument is "manageRecurringTopUp" or
        // "setUpRecurringTopUp" depending on the case.
        BreakoutLayout dialog = state.recurringTopUpActive
                ? fragment.createBreakOutLayout(R.string.paygRecurringTopUp_webBreakOutAmendRecurringTopUp_heading,
                R.string.paygRecurringTopUp_webBreakOutAmendRecurringTopUp_body, R.string.paygRecurringTopUp_webBreakOutAmendRecurringTopUp_ctaDecline,
                "manageRecurringTopUp")
                : fragment.createBreakOutLayout(R.string.paygRecurringTopUp_webBreakOutSetUpRecurringTopUp_heading,
                R.string.paygRecurringTopUp_webBreakOutSetUpRecurringTopUp_body, R.string.paygRecurringTopUp_webBreakOutSetUpRecurringTopUp_ctaDecline,
                "setUpRecurringTopUp");
        dialog.show(fragment.getChildFragmentManager(), "breakout");
    }
}
