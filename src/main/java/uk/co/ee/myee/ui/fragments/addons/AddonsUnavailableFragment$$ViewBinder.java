/*
 * Binds the toolbar and contact text views of an AddonsUnavailableFragment by resource id, and
 * unbind nulls those two fields so the fragment drops its view references.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.view.KeyEvent;
import android.view.View;

import o.ButterKnife;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AddonsUnavailableFragment$$ViewBinder<T extends AddonsUnavailableFragment> implements ButterKnife.ViewBinder {
    @Override public final void bind(ButterKnife.Finder finder, Object target, KeyEvent.Callback source) {
        T t = (T)target;
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        t.toolbar = finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = finder.findRequiredView(source, R.id.contact_text, "field \'contactTextView\'");
        t.contactTextView = finder.castView(view, R.id.contact_text, "field \'contactTextView\'");
    }

    /**
     * Must clear each field that bind sets, so a new binding above needs a matching null here.
     */
    @Override public final void unbind(BaseFragment target) {
        BaseFragment baseFragment = target;
        T t = (T)baseFragment;
        t.toolbar = null;
        t.contactTextView = null;
    }
}
