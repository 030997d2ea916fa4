/*
 * Assigns the six view fields of UserAdapterDelegate.UserViewHolder from a root object and later
 * clears them. bind finds each id through the Finder, which is given the field's name for its
 * messages, then casts the found view to the field's type. unbind sets the same six fields back to
 * null.
 */
package uk.co.ee.myee.ui.adapters.delegates;

import android.view.View;

import common.ButterKnife;

public class UserAdapterDelegate$UserViewHolder$$ViewBinder<T extends UserAdapterDelegate.UserViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public final void bind(ButterKnife.Finder finder, T t, Object o) {
        t.containerLayout = finder.castView((View) finder.findRequiredView(o, 2131624438, "field 'containerLayout'"), 2131624438, "field 'containerLayout'");
        t.helpImage = finder.castView((View) finder.findRequiredView(o, 2131624452, "field 'helpImage'"), 2131624452, "field 'helpImage'");
        t.userImage = finder.castView((View) finder.findRequiredView(o, 2131624453, "field 'userImage'"), 2131624453, "field 'userImage'");
        t.userTitle = finder.castView((View) finder.findRequiredView(o, 2131624457, "field 'userTitle'"), 2131624457, "field 'userTitle'");
        t.chargePrice = finder.castView((View) finder.findRequiredView(o, 2131624455, "field 'chargePrice'"), 2131624455, "field 'chargePrice'");
        t.goImage = finder.castView((View) finder.findRequiredView(o, 2131624456, "field 'goImage'"), 2131624456, "field 'goImage'");
    }

    @Override
    public final void unbind(T target) {
        // Dropping these references lets the row's views be released once the holder no longer
        // needs them.
        target.containerLayout = null;
        target.helpImage = null;
        target.userImage = null;
        target.userTitle = null;
        target.chargePrice = null;
        target.goImage = null;
    }
}
