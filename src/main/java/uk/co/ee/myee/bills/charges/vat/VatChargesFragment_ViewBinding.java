/*
 * Binds VatChargesFragment's chargesList to the RecyclerView with id charges_list and clears it on
 * unbind. Unbind works once; a second call throws IllegalStateException.
 */
package uk.co.ee.myee.bills.charges.vat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class VatChargesFragment_ViewBinding implements Unbinder {
  private VatChargesFragment target;

  public VatChargesFragment_ViewBinding(VatChargesFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such id, or if that view is not a RecyclerView.
    target.chargesList = Utils.findRequiredViewAsType(source, R.id.charges_list, "field 'chargesList'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    VatChargesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargesList = null;
  }
}
