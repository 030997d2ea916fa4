/*
 * Connects the closed-account tab's more-info button to the fragment's click handler and removes
 * that listener again on unbind. The fragment has no view fields, so only the button reference is
 * held here.
 */
package uk.co.ee.myee.sc.ui.fragments.postpaybottomtabs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class AccountClosedBottomTabFragment_ViewBinding implements Unbinder {
    private AccountClosedBottomTabFragment target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View moreInfoButton;

    public AccountClosedBottomTabFragment_ViewBinding(final AccountClosedBottomTabFragment target, View view) {
        this.target = target;

        View source = Utils.findRequiredView(view, R.id.btn_more_info,
                "method 'moreInfoClick'");
        moreInfoButton = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doneViewClick) {
                target.moreInfoClick();
            }
        });
    }

    @Override
    public final void unbind() {
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            moreInfoButton.setOnClickListener(null);
            moreInfoButton = null;
        }
    }
}
