/*
 * Assigns HelpMenuFragment's item list view from the inflated layout and clears it on unbind. The
 * fragment binds this view before it sets the list's layout manager and adapter.
 */
package uk.co.ee.myee.ui.help;

import android.view.KeyEvent;
import android.view.View;

import common.ItemListView;
import common.ViewBinding;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class HelpMenuFragment$$ViewBinder<T extends HelpMenuFragment> implements ViewBinding.Binder {

    @Override
    public final void bind(ViewBinding.ViewFinder finder, Object object, KeyEvent.Callback callback) {
        T t = (T) object;
        t.helpItemsRecyclerView = (ItemListView) finder.castView((View) finder.findRequiredView(callback, 2131624290, "field 'helpItemsRecyclerView'"), 2131624290, "field 'helpItemsRecyclerView'");
    }

    @Override
    public final void unbind(BaseFragment baseFragment) {
        T t = (T) baseFragment;
        // Nulled so the fragment keeps no view after unbinding.
        t.helpItemsRecyclerView = null;
    }
}
