/*
 * Binds the pager and tab layout of PostpayPlansAddonsL2Fragment from the inflated root view, and
 * clears them again on unbind.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uk.co.ee.myee.R;

public class PostpayPlansAddonsL2Fragment_ViewBinding implements Unbinder {
	
	private PostpayPlansAddonsL2Fragment target;
	
	@UiThread
	public PostpayPlansAddonsL2Fragment_ViewBinding(final PostpayPlansAddonsL2Fragment target, final View source) {
		// The target is held until unbind clears it.
		this.target = target;
		
		// ButterKnife fails here if the layout lacks either id or holds a view of another type.
		target.pager = Utils.findRequiredViewAsType(source, R.id.tabPager, "field 'pager'", ViewPager.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
	}
	
	@Override
	@CallSuper
	public final void unbind() {
		PostpayPlansAddonsL2Fragment target = this.target;
		// A second unbind throws, because the target reference is cleared on the first call.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		// Nulling the fields releases the views with the destroyed view hierarchy.
		target.pager = null;
		target.tabLayout = null;
	}
}
