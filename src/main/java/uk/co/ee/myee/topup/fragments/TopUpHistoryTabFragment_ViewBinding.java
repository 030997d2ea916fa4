/*
 * Binds TopUpHistoryTabFragment's views: the constructor resolves each required id in the inflated
 * source into the fragment's fields and attaches the top-up click listener. The fragment gets this
 * Unbinder from ButterKnife.bind in onCreateView and calls unbind in onDestroyView, so the bound
 * fields are non-null only between those two calls.
 */
package uk.co.ee.myee.topup.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;

/**
 * Looks up the history tab's views by id, assigns them to its fields, and wires the top-up button.
 * unbind reverses all of this.
 */
public class TopUpHistoryTabFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, where null marks the binding as already
     * cleared.
     */
    private TopUpHistoryTabFragment target;

    /**
     * Kept only so that unbind can remove the click listener from the button view.
     */
    private View topUpButtonView;

    public TopUpHistoryTabFragment_ViewBinding(final TopUpHistoryTabFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.currentBalanceText = Utils.findRequiredViewAsType(source, R.id.currentBalanceTextView, "field 'currentBalanceText'", TextView.class);
        target.currentBalanceStateLayout = Utils.findRequiredViewAsType(source, R.id.currentBalanceStateLayout, "field 'currentBalanceStateLayout'", makeFragmentName.class);
        target.topUpHistoryStateLayout = Utils.findRequiredViewAsType(source, R.id.historyStateLayout, "field 'topUpHistoryStateLayout'", makeFragmentName.class);
        target.topUpHistoryList = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'topUpHistoryList'", RecyclerView.class);
        target.topUpHistoryLayout = Utils.findRequiredViewAsType(source, R.id.topUpHistoryLayout, "field 'topUpHistoryLayout'", LinearLayout.class);
        target.noHistoryLayout = Utils.findRequiredViewAsType(source, R.id.noHistoryLayout, "field 'noHistoryLayout'", LinearLayout.class);
        // The button is found untyped first because the same view both fills topUpButton and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.topupButton, "field 'topUpButton' and method 'onTopUpButtonClick'");
        target.topUpButton = Utils.castView(view, R.id.topupButton, "field 'topUpButton'", Button.class);
        topUpButtonView = view;
        view.setOnClickListener(new TopUpHistoryTabFragment_ViewBinding$5(target));
    }

    @Override
    public final void unbind() {
        TopUpHistoryTabFragment target = this.target;
        // A second unbind throws; this.target is nulled first to mark the binding as cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.currentBalanceText = null;
            target.currentBalanceStateLayout = null;
            target.topUpHistoryStateLayout = null;
            target.topUpHistoryList = null;
            target.topUpHistoryLayout = null;
            target.noHistoryLayout = null;
            target.topUpButton = null;

            // Removing the listener drops the listener's reference to the fragment.
            topUpButtonView.setOnClickListener(null);
            topUpButtonView = null;
        }
    }
}
