/*
 * Finds the recycler view and the benefits layout in the root view and assigns them to the
 * fragment's fields. unbind nulls those fields and drops the target. The fragment keeps this
 * Unbinder from ButterKnife.bind and calls unbind in onDestroyView.
 */
package uk.co.ee.myee.smartbenefits;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;

public class SmartBenefitsFragment_ViewBinding implements Unbinder {
  private SmartBenefitsFragment target;

  public SmartBenefitsFragment_ViewBinding(SmartBenefitsFragment target, View source) {
    this.target = target;

    target.benefitsRecyclerView = Utils.findRequiredViewAsType(source, R.id.benefits_recycler_view, "field 'benefitsRecyclerView'", RecyclerView.class);
    target.benefitsLayout = Utils.findRequiredViewAsType(source, R.id.benefits_layout, "field 'benefitsLayout'", makeFragmentName.class);
  }

  @Override
  public final void unbind() {
    SmartBenefitsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.benefitsRecyclerView = null;
    target.benefitsLayout = null;
  }
}
