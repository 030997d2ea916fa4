/*
 * Binds the fragment's pager and tabLayout from the tabPager and tabLayout ids, and unbind nulls
 * both fields. The binding can be released only once, because a second unbind throws
 * IllegalStateException.
 */
package uk.co.ee.myee.topup.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uk.co.ee.myee.R;

public class TopUpAndBalanceFragment_ViewBinding implements Unbinder {
  private TopUpAndBalanceFragment target;

  public TopUpAndBalanceFragment_ViewBinding(TopUpAndBalanceFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.tabPager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TopUpAndBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
  }
}
