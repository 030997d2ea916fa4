/*
 * Binds and unbinds the rootView field of BuyAddonFlowActivity: bind looks up a required view by a
 * fixed id on the source, and unbind sets the field back to null.
 */
package uk.co.ee.myee.ui.addons;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class BuyAddonFlowActivity$$ViewBinder<T extends BuyAddonFlowActivity> implements ViewBinder.Binder {

	@Override public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
		((BuyAddonFlowActivity) target).rootView = ((View) finder.findRequiredView(source, 2131624072, "field 'rootView'"));
	}

	@Override public final void unbind(BaseFragment target) {
		((BuyAddonFlowActivity) (Object) target).rootView = null;
	}
}
