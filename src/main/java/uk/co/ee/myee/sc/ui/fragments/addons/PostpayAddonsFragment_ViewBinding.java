/*
 * Binds the layout view into PostpayAddonsFragment.addonLayout, and unbind clears that field. A
 * second unbind throws.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;

public class PostpayAddonsFragment_ViewBinding implements Unbinder {
  private PostpayAddonsFragment target;

  public PostpayAddonsFragment_ViewBinding(PostpayAddonsFragment target, View source) {
    this.target = target;

    // The lookup fails if addons_layout is missing or is not a makeFragmentName.
    target.addonLayout = Utils.findRequiredViewAsType(source, R.id.addons_layout, "field 'addonLayout'", makeFragmentName.class);
  }

  @Override
  public final void unbind() {
    PostpayAddonsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the field drops the fragment's reference to the destroyed view.
    target.addonLayout = null;
  }
}
