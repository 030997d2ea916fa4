/*
 * Connects an ExtraChargeItemsFragment to its layout. One method looks up five views by resource
 * id and stores them in the fragment's fields, and the other sets those same fields back to null.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.view.KeyEvent;
import android.view.View;

import o.u632;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class ExtraChargeItemsFragment$$ViewBinder<T extends ExtraChargeItemsFragment> implements u632.u2cb {
  /**
   * For each field, findRequiredView locates the view in source by its id, and castView converts
   * it to the field's type before it is assigned. The quoted label passed to both calls names the
   * field being filled.
   */
  @Override
  public final void ˎ(final u632.u2ca finder, final Object object, KeyEvent.Callback source) {
    final ExtraChargeItemsFragment target = (ExtraChargeItemsFragment) object;
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field \'title\'");
    target.title = finder.castView(view, R.id.title, "field \'title\'");
    view = (View) finder.findRequiredView(source, R.id.extra_charges_line_number, "field \'lineOfNumberOfExtraCharges\'");
    target.lineOfNumberOfExtraCharges = finder.castView(view, R.id.extra_charges_line_number, "field \'lineOfNumberOfExtraCharges\'");
    view = (View) finder.findRequiredView(source, R.id.category_cost, "field \'categoryCost\'");
    target.categoryCost = finder.castView(view, R.id.category_cost, "field \'categoryCost\'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field \'toolbar\'");
    view = (View) finder.findRequiredView(source, R.id.user_charges_header, "field \'userChargesHeaderView\'");
    target.userChargesHeaderView = finder.castView(view, R.id.user_charges_header, "field \'userChargesHeaderView\'");
  }

  /**
   * Clears exactly the fields bound above. A field added to the binding method needs a matching
   * null here so that no view reference is left behind.
   */
  @Override
  public final void ˏ(final BaseFragment fragment) {
    final ExtraChargeItemsFragment target = (ExtraChargeItemsFragment) fragment;
    target.title = null;
    target.lineOfNumberOfExtraCharges = null;
    target.categoryCost = null;
    target.toolbar = null;
    target.userChargesHeaderView = null;
  }
}
