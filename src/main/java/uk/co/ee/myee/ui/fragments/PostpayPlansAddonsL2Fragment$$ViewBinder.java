/*
 * Copies four views from an inflated layout into the bound fields of a
 * PostpayPlansAddonsL2Fragment, and clears them again. bind finds each view by resource id through
 * the finder and casts it to the field's type. unbind nulls the same four fields so the fragment
 * keeps no reference to those views.
 */
package uk.co.ee.myee.ui.fragments;

import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.widget.TextView;

import o.TabPager;
import o.ViewBinder;
import o.AppToolbar;

import uk.co.ee.myee.R;

public class PostpayPlansAddonsL2Fragment$$ViewBinder<T extends PostpayPlansAddonsL2Fragment> implements ViewBinder.Binder {

	@Override
	public final void bind(ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
		PostpayPlansAddonsL2Fragment target = (PostpayPlansAddonsL2Fragment) object;

		target.pager = (TabPager) finder.castView(finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
		target.tabLayout = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
		target.toolbar = (AppToolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		target.ctnTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.ctn, "field 'ctnTextView'"), R.id.ctn, "field 'ctnTextView'");
	}

	/**
	 * Must reset exactly the fields that bind assigns, so a new binding needs a line in both
	 * methods.
	 */
	@Override
	public final void unbind(BaseFragment fragment) {
		PostpayPlansAddonsL2Fragment target = (PostpayPlansAddonsL2Fragment) fragment;
		target.pager = null;
		target.tabLayout = null;
		target.toolbar = null;
		target.ctnTextView = null;
	}

}
