/*
 * Connects BaseChargesActivity's toolbar and both header ViewStub fields to views found by id
 * under a source view, and clears all three in unbind.
 */
package uk.co.ee.myee.bills.charges;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.getNextAnim;

import uk.co.ee.myee.R;

public class BaseChargesActivity_ViewBinding implements Unbinder {
    private BaseChargesActivity target;

    public BaseChargesActivity_ViewBinding(BaseChargesActivity target, View source) {
        this.target = target;

        // Each lookup throws when the view is missing or of another class, and the quoted field
        // name appears in the error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", getNextAnim.class);
        target.plainTextHeaderStub = Utils.findRequiredViewAsType(source, R.id.plainTextHeaderStub, "field 'plainTextHeaderStub'", ViewStub.class);
        target.userHeaderStub = Utils.findRequiredViewAsType(source, R.id.userHeaderStub, "field 'userHeaderStub'", ViewStub.class);
    }

    @Override
    public final void unbind() {
        BaseChargesActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.plainTextHeaderStub = null;
        target.userHeaderStub = null;
    }
}
