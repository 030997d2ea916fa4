/*
 * Binds an AddonInUseFragment's list view and attaches a click handler to the more-add-ons button.
 * unbind clears only the list field, because the button is not kept in any fragment field.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.view.KeyEvent;
import android.view.View;

import o.ButterKnife;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AddonInUseFragment$$ViewBinder<T extends AddonInUseFragment> implements ButterKnife.ViewBinder {
    @Override public final void bind(ButterKnife.Finder finder, Object target, KeyEvent.Callback source) {
        T t = (T)target;
        View view;
        view = finder.findRequiredView(source, 2131624109, "field \'recyclerView\'");
        t.recyclerView = finder.castView(view, 2131624109, "field \'recyclerView\'");
        view = finder.findRequiredView(source, R.id.button_addon_more, "method \'addonGroupsClick\'");
        // The button view is not stored; the listener is handed this binder and the target
        // fragment instead.
        view.setOnClickListener(new AddonGroupsClickListener(this, t));
    }

    /**
     * Only recyclerView was stored by bind, so it is the only field to clear.
     */
    @Override public final void unbind(BaseFragment target) {
        BaseFragment baseFragment = target;
        T t = (T)baseFragment;
        t.recyclerView = null;
    }
}
