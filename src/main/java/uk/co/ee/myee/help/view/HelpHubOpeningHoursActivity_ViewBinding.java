/*
 * Fills a HelpHubOpeningHoursActivity's toolbar, reopens line and seven weekday text views from a
 * root view, and nulls them again on unbind.
 */
package uk.co.ee.myee.help.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class HelpHubOpeningHoursActivity_ViewBinding implements Unbinder {
    private HelpHubOpeningHoursActivity target;

    /**
     * Each lookup throws if its id is missing or the view has the wrong type, so a layout without
     * any one of these nine views fails here.
     */
    public HelpHubOpeningHoursActivity_ViewBinding(HelpHubOpeningHoursActivity helpHubOpeningHoursActivity, View view) {
        this.target = helpHubOpeningHoursActivity;
        // The toolbar is bound as a ConfigurableToolbarView, and the other eight views as
        // TextView.
        helpHubOpeningHoursActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        helpHubOpeningHoursActivity.reopensText = Utils.findRequiredViewAsType(view, R.id.reopens, "field 'reopensText'", TextView.class);
        helpHubOpeningHoursActivity.mondayHours = Utils.findRequiredViewAsType(view, R.id.monday_hours, "field 'mondayHours'", TextView.class);
        helpHubOpeningHoursActivity.tuesdayHours = Utils.findRequiredViewAsType(view, R.id.tuesday_hours, "field 'tuesdayHours'", TextView.class);
        helpHubOpeningHoursActivity.wednesdayHours = Utils.findRequiredViewAsType(view, R.id.wednesday_hours, "field 'wednesdayHours'", TextView.class);
        helpHubOpeningHoursActivity.thursdayHours = Utils.findRequiredViewAsType(view, R.id.thursday_hours, "field 'thursdayHours'", TextView.class);
        helpHubOpeningHoursActivity.fridayHours = Utils.findRequiredViewAsType(view, R.id.friday_hours, "field 'fridayHours'", TextView.class);
        helpHubOpeningHoursActivity.saturdayHours = Utils.findRequiredViewAsType(view, R.id.saturday_hours, "field 'saturdayHours'", TextView.class);
        helpHubOpeningHoursActivity.sundayHours = Utils.findRequiredViewAsType(view, R.id.sunday_hours, "field 'sundayHours'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        HelpHubOpeningHoursActivity helpHubOpeningHoursActivity = this.target;
        // A second unbind finds target already null and throws IllegalStateException, so each
        // binding can be released only once.
        if (helpHubOpeningHoursActivity != null) {
            // Nulling target first marks the binding as used before the activity's fields are
            // cleared.
            this.target = null;
            helpHubOpeningHoursActivity.toolbar = null;
            helpHubOpeningHoursActivity.reopensText = null;
            helpHubOpeningHoursActivity.mondayHours = null;
            helpHubOpeningHoursActivity.tuesdayHours = null;
            helpHubOpeningHoursActivity.wednesdayHours = null;
            helpHubOpeningHoursActivity.thursdayHours = null;
            helpHubOpeningHoursActivity.fridayHours = null;
            helpHubOpeningHoursActivity.saturdayHours = null;
            helpHubOpeningHoursActivity.sundayHours = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
