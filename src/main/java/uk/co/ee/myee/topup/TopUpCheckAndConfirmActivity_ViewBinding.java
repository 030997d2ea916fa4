/*
 * Butter Knife binding for the top-up confirm screen. The constructor looks up the toolbar by id
 * and writes it into the activity's field, failing if the view is missing or of another type.
 * unbind clears that field.
 */
package uk.co.ee.myee.topup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

/** Binds the check-and-confirm screen's toolbar. */
public class TopUpCheckAndConfirmActivity_ViewBinding implements Unbinder {
    private TopUpCheckAndConfirmActivity target;

    public TopUpCheckAndConfirmActivity_ViewBinding(TopUpCheckAndConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopUpCheckAndConfirmActivity_ViewBinding(TopUpCheckAndConfirmActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target = null;
    }
}
