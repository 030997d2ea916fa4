/*
 * Binds and clears the five view fields of PrePaidPlansNotificationsCardViewHolder, which
 * ButterKnife.bind resolves through this class's _ViewBinding name. The constructor assigns each
 * view found by id in source, and unbind clears target and every field, throwing if called twice.
 */
package uk.co.ee.myee.home.prepaidplans.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import o.makeFragmentName;
import common.ViewFinder;

import uk.co.ee.myee.R;

public class PrePaidPlansNotificationsCardViewHolder_ViewBinding implements Unbinder {

    private PrePaidPlansNotificationsCardViewHolder target;

    public PrePaidPlansNotificationsCardViewHolder_ViewBinding(PrePaidPlansNotificationsCardViewHolder target, View source) {
        this.target = target;

        target.notificationsCard = ViewFinder.findRequiredViewAsType(source, R.id.notifications_card, "field 'notificationsCard'", CardView.class);
        // The state layout is requested as makeFragmentName, the type that the holder's field
        // declares.
        target.notificationsStateLayout = ViewFinder.findRequiredViewAsType(source, R.id.notifications_state_layout, "field 'notificationsStateLayout'", makeFragmentName.class);
        target.notificationsTitleLabel = ViewFinder.findRequiredViewAsType(source, R.id.notifications_title_label, "field 'notificationsTitleLabel'", TextView.class);
        target.notificationsInfoLabel = ViewFinder.findRequiredViewAsType(source, R.id.notifications_info_label, "field 'notificationsInfoLabel'", TextView.class);
        target.notificationsButton = ViewFinder.findRequiredViewAsType(source, R.id.notifications_button, "field 'notificationsButton'", Button.class);
    }

    @Override
    public final void unbind() {
        PrePaidPlansNotificationsCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields lets the null check above catch any second call.
        this.target = null;

        target.notificationsCard = null;
        target.notificationsStateLayout = null;
        target.notificationsTitleLabel = null;
        target.notificationsInfoLabel = null;
        // Afterwards the holder's views are null, so its display methods must not run until it is
        // bound again.
        target.notificationsButton = null;
    }
}
