/*
 * Click listener bound to one ExtraChargesGroupsActivity; each tap hands that activity to
 * ExtraChargesGroupsActivity$Cancellable$4.Cancellable.
 */
package o;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import uk.co.ee.myee.bills.charges.extra.groups.ExtraChargesGroupsActivity;
import uk.co.ee.myee.bills.charges.extra.groups.ExtraChargesGroupsActivity$Cancellable$4;

/** The retry of the extra-charge groups screen: loads the groups again. */
public final class of implements View.OnClickListener {
    private final ExtraChargesGroupsActivity activity;

    public of(ExtraChargesGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        // The Callback enter and exit calls around this line mark the start and end of the click's
        // handling.
        ExtraChargesGroupsActivity$Cancellable$4.Cancellable(activity);
        Callback.onClick_EXIT();
    }
}
