/*
 * Wires a click on the btn_more_info_about_bills button to AccountClosedTabFragment.moreInfoClick.
 * It stores no view on the fragment, so unbind has nothing to clear.
 */
package uk.co.ee.myee.ui.fragments.postpaybottomtabs;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AccountClosedTabFragment$$ViewBinder<T extends AccountClosedTabFragment> implements ViewBinder.Binder {

    // Forwards clicks on the "more info" button to the fragment
    class MoreInfoClickListener implements View.OnClickListener {
        /**
         * Fixed when the listener is created, so each click calls back to the fragment that was
         * bound.
         */
        final AccountClosedTabFragment target;

        MoreInfoClickListener(AccountClosedTabFragment target) {
            this.target = target;
        }

        @Override
        public void onClick(View view) {
            this.target.moreInfoClick();
        }
    }

    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        // The button's lookup is only used to attach the listener; it is not kept.
        AccountClosedTabFragment fragment = (AccountClosedTabFragment) target;
        ((View) finder.findRequiredView(source, uk.co.ee.myee.R.id.btn_more_info_about_bills, "method 'moreInfoClick'")).setOnClickListener(new MoreInfoClickListener(fragment));
    }

    /**
     * Left empty because bind assigns no fragment fields; the listener stays on the button.
     */
    @Override
    public final void unbind(BaseFragment target) {
    }
}
