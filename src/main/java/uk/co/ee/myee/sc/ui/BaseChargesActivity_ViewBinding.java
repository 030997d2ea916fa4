/*
 * Fills BaseChargesActivity's toolbar and two header stubs from a view tree, and later nulls them
 * again. The constructor fails if any of the three ids is missing or holds a view of another type.
 * unbind may run once only; a second call throws.
 */
package uk.co.ee.myee.sc.ui;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class BaseChargesActivity_ViewBinding implements Unbinder {
    private BaseChargesActivity target;

    public BaseChargesActivity_ViewBinding(BaseChargesActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
        target.plainTextHeaderStub = Utils.findRequiredViewAsType(source, R.id.plainTextHeaderStub, "field 'plainTextHeaderStub'", ViewStub.class);
        target.userHeaderStub = Utils.findRequiredViewAsType(source, R.id.userHeaderStub, "field 'userHeaderStub'", ViewStub.class);
    }

    @Override
    public final void unbind() {
        BaseChargesActivity target = this.target;
        // Clearing target below is what makes any later unbind call end here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.plainTextHeaderStub = null;
        target.userHeaderStub = null;
    }
}
