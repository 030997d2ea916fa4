/*
 * Binds the pager, tab layout and frame of the packs-and-addons fragment by id from the given
 * root, and nulls them again on unbind. The fragment unbinds in onDestroyView, so these fields are
 * usable only while its view exists, and a second unbind throws.
 */
package uk.co.ee.myee.packsandaddons;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uk.co.ee.myee.R;

public class PrepayPacksAndAddonsL2Fragment_ViewBinding implements Unbinder {
  private PrepayPacksAndAddonsL2Fragment target;

  public PrepayPacksAndAddonsL2Fragment_ViewBinding(PrepayPacksAndAddonsL2Fragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view has another type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.tabPager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.dataOnlyFrameLayout = Utils.findRequiredViewAsType(source, R.id.dataOnlyFrameLayout, "field 'dataOnlyFrameLayout'", FrameLayout.class);
  }

  @Override
  public final void unbind() {
    PrepayPacksAndAddonsL2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
    target.dataOnlyFrameLayout = null;
  }
}
