/*
 * Binds the switch and mask fields of SettingsUnderlinedSwitchView to views found in the source
 * tree, and nulls them in unbind, which throws if called twice.
 */
package uk.co.ee.myee.common.widget;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class SettingsUnderlinedSwitchView_ViewBinding implements Unbinder {
    private SettingsUnderlinedSwitchView target;

    public SettingsUnderlinedSwitchView_ViewBinding(SettingsUnderlinedSwitchView target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view is not a SwitchCompat.
        target.switchItem = Utils.findRequiredViewAsType(source, R.id.switchItem, "field 'switchItem'", SwitchCompat.class);
        target.disableMaskView = Utils.findRequiredView(source, R.id.disableMaskView, "field 'disableMaskView'");
    }

    @Override
    public final void unbind() {
        SettingsUnderlinedSwitchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchItem = null;
        target.disableMaskView = null;
    }
}
