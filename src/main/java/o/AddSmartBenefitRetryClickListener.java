/*
 * On a tap, finds the AddSmartBenefitActivity behind the clicked view's context. It passes null to
 * the activity's static onTransact, then calls asInterface on the activity's onTransact field with
 * the value of Cancellable(activity).
 */
package o;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import uk.co.ee.myee.smartbenefits.addsmartbenefit.AddSmartBenefitActivity;

/** The retry of the add screen's load error bar: forgets the bar and loads the benefit again. */
public class AddSmartBenefitRetryClickListener implements View.OnClickListener {
    private final AddSmartBenefitView view;

    public AddSmartBenefitRetryClickListener(AddSmartBenefitView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        Context context = clicked.getContext();
        // A view's context is often a ContextWrapper around the activity, such as a themed
        // context. The loop unwraps base contexts until it reaches the activity or a context that
        // is not a wrapper.
        while (!(context instanceof AddSmartBenefitActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If no AddSmartBenefitActivity was found, this cast throws ClassCastException.
        AddSmartBenefitActivity activity = (AddSmartBenefitActivity) context;
        AddSmartBenefitActivity.onTransact(activity, null);
        activity.onTransact.asInterface(AddSmartBenefitActivity.Cancellable(activity));
    }
}
