/*
 * Binds SettingsItemView's text, caption and mask fields to views found in the source tree, and
 * nulls them again in unbind, which may run only once.
 */
package uk.co.ee.myee.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class SettingsItemView_ViewBinding implements Unbinder {
    private SettingsItemView target;

    public SettingsItemView_ViewBinding(SettingsItemView target, View source) {
        this.target = target;

        target.itemTextView = Utils.findRequiredViewAsType(source, R.id.itemTextView, "field 'itemTextView'", TextView.class);
        target.itemCaptionView = Utils.findRequiredViewAsType(source, R.id.itemCaptionView, "field 'itemCaptionView'", TextView.class);
        // The mask is looked up as a plain View, so only its presence is required.
        target.disableMaskView = Utils.findRequiredView(source, R.id.disableMaskView, "field 'disableMaskView'");
    }

    @Override
    public final void unbind() {
        SettingsItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes a repeated unbind throw.
        this.target = null;

        target.itemTextView = null;
        target.itemCaptionView = null;
        target.disableMaskView = null;
    }
}
