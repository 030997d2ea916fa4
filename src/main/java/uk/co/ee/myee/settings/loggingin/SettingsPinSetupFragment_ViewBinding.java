/*
 * Fills three view fields of a settings PIN setup fragment from an inflated view, and clears them
 * again on unbind. The constructor looks each view up by id and expected type, and ButterKnife
 * throws if a view is missing or has another type.
 */
package uk.co.ee.myee.settings.loggingin;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.getAttribute;

import uk.co.ee.myee.R;

public class SettingsPinSetupFragment_ViewBinding implements Unbinder {
    private SettingsPinSetupFragment target;

    public SettingsPinSetupFragment_ViewBinding(SettingsPinSetupFragment target, View source) {
        this.target = target;

        target.pinView = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pinView'", getAttribute.class);
        target.pinTitleView = Utils.findRequiredViewAsType(source, R.id.pinTitle, "field 'pinTitleView'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public final void Cancellable() {
        SettingsPinSetupFragment target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pinView = null;
        target.pinTitleView = null;
        target.scrollView = null;
    }
}
