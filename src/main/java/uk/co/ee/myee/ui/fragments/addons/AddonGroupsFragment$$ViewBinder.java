/*
 * Connects an AddonGroupsFragment to its inflated layout: bind finds the toolbar, contact text and
 * list views by resource id and stores them in the fragment's fields, and unbind clears those same
 * three fields once the view is gone.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.view.KeyEvent;
import android.view.View;

import o.ButterKnife;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AddonGroupsFragment$$ViewBinder<T extends AddonGroupsFragment> implements ButterKnife.ViewBinder {
    /**
     * Each view is looked up and then cast to the field's type, with the quoted field name passed
     * to the finder alongside the id.
     */
    @Override public final void bind(ButterKnife.Finder finder, Object target, KeyEvent.Callback source) {
        T t = (T)target;
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        t.toolbar = finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = finder.findRequiredView(source, R.id.contact_text, "field \'contactTextView\'");
        t.contactTextView = finder.castView(view, R.id.contact_text, "field \'contactTextView\'");
        view = finder.findRequiredView(source, 2131624226, "field \'recyclerView\'");
        t.recyclerView = finder.castView(view, 2131624226, "field \'recyclerView\'");
    }

    /**
     * Must null every field that bind sets, so a change to bind needs a matching line here.
     */
    @Override public final void unbind(BaseFragment target) {
        BaseFragment baseFragment = target;
        T t = (T)baseFragment;
        t.toolbar = null;
        t.contactTextView = null;
        t.recyclerView = null;
    }
}
