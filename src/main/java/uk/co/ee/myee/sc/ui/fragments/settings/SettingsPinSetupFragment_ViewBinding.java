/*
 * Binds the PIN entry view, the PIN title text and the scroll view of the settings PIN setup
 * screen to the matching fields of SettingsPinSetupFragment, and clears them again. The
 * constructor assigns all three fields from the source view. unbind() nulls them and may be called
 * only once per binding.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import shared.PinEntryView;
import shared.ViewUtils;

import uk.co.ee.myee.R;

public class SettingsPinSetupFragment_ViewBinding implements Unbinder {
    private SettingsPinSetupFragment target;

    public SettingsPinSetupFragment_ViewBinding(SettingsPinSetupFragment target, View source) {
        this.target = target;

        // Each field is filled by ViewUtils.findViewAsType from its resource id and expected
        // class; the quoted label names the field being bound.
        target.pinView = ViewUtils.findViewAsType(source, R.id.pin, "field 'pinView'", PinEntryView.class);
        target.pinTitleView = ViewUtils.findViewAsType(source, R.id.pinTitle, "field 'pinTitleView'", TextView.class);
        target.scrollView = ViewUtils.findViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    /**
     * Reads and clears the stored target before nulling the fields, so a second call finds null
     * and throws instead of touching the fragment again.
     */
    @Override
    public final void unbind() {
        SettingsPinSetupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pinView = null;
        target.pinTitleView = null;
        target.scrollView = null;
    }
}
