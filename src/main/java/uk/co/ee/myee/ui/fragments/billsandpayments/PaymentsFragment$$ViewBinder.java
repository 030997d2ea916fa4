/*
 * Connects PaymentsFragment to its layout: bind looks up the payments list container, the
 * empty-state container and the progress indicator in the inflated view and stores them in the
 * fragment's fields, and unbind sets those same three fields back to null. bind must run before
 * any fragment code touches these views.
 */
package uk.co.ee.myee.ui.fragments.billsandpayments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import o.ButterKnife;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

/**
 * Generated Class
 */
public class PaymentsFragment$$ViewBinder<T extends PaymentsFragment> implements ButterKnife.ViewBinder {

    /**
     * Each view is first looked up by id as a required view and then cast to the field's type; the
     * quoted label names the field being filled.
     */
    @Override
    public final void bind(final ButterKnife.Finder finder,
                           final Object target, final KeyEvent.Callback source) {
        final T t = (T) target;
        View view;

        view = (View) finder.findRequiredView(source, R.id.paymentsLayout,
                "field 'paymentsLayout'");
        t.paymentsLayout = (LinearLayout) finder.castView(
                view, R.id.paymentsLayout,
                "field 'paymentsLayout'");
        view = (View) finder.findRequiredView(source, R.id.noPaymentsLayout,
                "field 'noPaymentsLayout'");
        t.noPaymentsLayout = (LinearLayout) finder.castView(
                view, R.id.noPaymentsLayout,
                "field 'noPaymentsLayout'");
        view = (View) finder.findRequiredView(source, R.id.progressBar,
                "field 'progressBar'");
        t.progressBar = (uk.co.ee.myee.ui.widget.ProgressIndicator) finder.castView(
                view, R.id.progressBar,
                "field 'progressBar'");
    }

    @Override
    public final void unbind(final BaseFragment target) {
        final T t = (T) target;

        t.paymentsLayout = null;
        t.noPaymentsLayout = null;
        t.progressBar = null;
    }
}
