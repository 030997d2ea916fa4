/*
 * Connects an ExtraChargesFragment to its layout. One method finds the charges card, contextual
 * help, allowances list and allowances layout by resource id and stores them on the fragment. The
 * other clears the same four fields.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.view.KeyEvent;
import android.view.View;

import o.u632;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class ExtraChargesFragment$$ViewBinder<T extends ExtraChargesFragment> implements u632.u2cb {
  /**
   * Each view is looked up in source by its id, cast to the field's type and assigned. The label
   * passed with both calls names the field being filled.
   */
  @Override
  public final void ˎ(final u632.u2ca finder, final Object object, KeyEvent.Callback source) {
    final ExtraChargesFragment target = (ExtraChargesFragment) object;
    View view;
    view = (View) finder.findRequiredView(source, R.id.extra_charges_card, "field \'extraChargesCard\'");
    target.extraChargesCard = finder.castView(view, R.id.extra_charges_card, "field \'extraChargesCard\'");
    view = (View) finder.findRequiredView(source, R.id.extra_charges_contextual_help, "field \'extraChargesContextualHelp\'");
    target.extraChargesContextualHelp = finder.castView(view, R.id.extra_charges_contextual_help, "field \'extraChargesContextualHelp\'");
    view = (View) finder.findRequiredView(source, R.id.allowances_list, "field \'allowancesList\'");
    target.allowancesList = finder.castView(view, R.id.allowances_list, "field \'allowancesList\'");
    view = (View) finder.findRequiredView(source, R.id.allowances_layout, "field \'allowancesLayout\'");
    target.allowancesLayout = finder.castView(view, R.id.allowances_layout, "field \'allowancesLayout\'");
  }

  /**
   * Nulls the same four fields in the same order, leaving the fragment with no reference to the
   * bound views.
   */
  @Override
  public final void ˏ(final BaseFragment fragment) {
    final ExtraChargesFragment target = (ExtraChargesFragment) fragment;
    target.extraChargesCard = null;
    target.extraChargesContextualHelp = null;
    target.allowancesList = null;
    target.allowancesLayout = null;
  }
}
