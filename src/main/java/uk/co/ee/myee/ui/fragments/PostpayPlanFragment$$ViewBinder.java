/*
 * Binds the six views of a PostpayPlanFragment from a source and clears them again. It implements
 * the binder interface directly instead of extending a parent binder, so no inherited fields are
 * touched. bind finds each view by id and casts it into its field, and unbind nulls the same six
 * fields.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import core.StateLayout;
import core.ViewBinder;

import uk.co.ee.myee.ui.widget.AccordionView;
import uk.co.ee.myee.ui.widget.HeadlineTextView;

public class PostpayPlanFragment$$ViewBinder<T extends PostpayPlanFragment> implements ViewBinder.Binder {
  @Override public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
    // A target that is not a PostpayPlanFragment fails here with a ClassCastException.
    PostpayPlanFragment fragment = (PostpayPlanFragment) target;
    View view;
    // Each view is found and then cast with the same id. The description string names the field it
    // fills.
    view = (View) finder.findRequiredView(source, 2131624362, "field 'contentLayout'");
    fragment.contentLayout = (StateLayout) finder.castView(view, 2131624362, "field 'contentLayout'");
    view = (View) finder.findRequiredView(source, 2131624363, "field 'planNameTextView'");
    fragment.planNameTextView = (TextView) finder.castView(view, 2131624363, "field 'planNameTextView'");
    view = (View) finder.findRequiredView(source, 2131624364, "field 'expandableLongDescription'");
    fragment.expandableLongDescription = (HeadlineTextView) finder.castView(view, 2131624364, "field 'expandableLongDescription'");
    view = (View) finder.findRequiredView(source, 2131624365, "field 'contractPlanView'");
    fragment.contractPlanView = (AccordionView) finder.castView(view, 2131624365, "field 'contractPlanView'");
    view = (View) finder.findRequiredView(source, 2131624366, "field 'allowancesPlanView'");
    fragment.allowancesPlanView = (AccordionView) finder.castView(view, 2131624366, "field 'allowancesPlanView'");
    view = (View) finder.findRequiredView(source, 2131624367, "field 'paymentDetailsPlanView'");
    fragment.paymentDetailsPlanView = (AccordionView) finder.castView(view, 2131624367, "field 'paymentDetailsPlanView'");
  }

  /**
   * This must clear exactly the fields bound above, so a new field needs a line in both methods.
   */
  @Override public final void unbind(BaseFragment target) {
    PostpayPlanFragment fragment = (PostpayPlanFragment) target;
    fragment.contentLayout = null;
    fragment.planNameTextView = null;
    fragment.expandableLongDescription = null;
    fragment.contractPlanView = null;
    fragment.allowancesPlanView = null;
    fragment.paymentDetailsPlanView = null;
  }
}
