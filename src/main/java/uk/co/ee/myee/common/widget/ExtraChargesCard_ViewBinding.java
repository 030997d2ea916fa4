/*
 * Binds ExtraChargesCard's two text views by id from a source view and nulls them on unbind; a
 * second unbind throws because the target is already cleared.
 */
package uk.co.ee.myee.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class ExtraChargesCard_ViewBinding implements Unbinder {
  private ExtraChargesCard target;

  public ExtraChargesCard_ViewBinding(ExtraChargesCard target, View source) {
    this.target = target;

    target.outsideUsageGbp = Utils.findRequiredViewAsType(source, R.id.outside_usage_gbp, "field 'outsideUsageGbp'", TextView.class);
    target.numberOfExtraCharges = Utils.findRequiredViewAsType(source, R.id.number_of_extra_charges, "field 'numberOfExtraCharges'", TextView.class);
  }

  @Override
  public final void unbind() {
    final ExtraChargesCard target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes the null check above catch any repeat call.
    this.target = null;

    target.outsideUsageGbp = null;
    target.numberOfExtraCharges = null;
  }
}
