/*
 * Binds the title and arrow widgets of a navigation menu row onto a NavigationViewHolder and
 * clears them again. bind finds each view by id in the source and casts it to its field's type;
 * unbind sets both fields back to null.
 */
package uk.co.ee.myee.ui.adapters.delegates;

import android.view.View;

import butterknife.ButterKnife;

public class NavigationAdapterDelegate$NavigationViewHolder$$ViewBinder<T extends uk.co.ee.myee.ui.adapters.delegates.NavigationAdapterDelegate.NavigationViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624457, "field 'navigationTitle'");
        target.navigationTitle = finder.castView(view, 2131624457, "field 'navigationTitle'");
        view = finder.findRequiredView(source, 2131624456, "field 'goImage'");
        target.goImage = finder.castView(view, 2131624456, "field 'goImage'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields stops the holder from holding views after unbinding; bind has to run
        // again before they are used.
        target.navigationTitle = null;
        target.goImage = null;
    }
}
