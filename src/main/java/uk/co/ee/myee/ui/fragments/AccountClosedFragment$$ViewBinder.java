/*
 * Finds the required toolbar view by resource id in the inflated view, casts it and stores it on
 * an AccountClosedFragment. Unbinding clears that reference, so the fragment holds no view once
 * its view is gone.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

import o.AppToolbar;
import o.ViewBinder;

public class AccountClosedFragment$$ViewBinder<T extends AccountClosedFragment> implements ViewBinder.Binder {
	@Override
	public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
		((AccountClosedFragment)target).toolbar = (AppToolbar) finder.castView((View) finder.findRequiredView(source, 2131624060, "field 'toolbar'"), 2131624060, "field 'toolbar'");
	}

	@Override
	public final void unbind(BaseFragment fragment) {
		((AccountClosedFragment)fragment).toolbar = null;
	}

}
