/*
 * Fills and clears the two TextView fields of an ExtraChargesCard: bind looks up each required
 * view by numeric id through the given Finder and casts it into its field, and unbind sets both
 * fields back to null.
 */
package uk.co.ee.myee.ui.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import o.ViewBinder;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class ExtraChargesCard$$ViewBinder<T extends ExtraChargesCard> implements ViewBinder.Binder {
  @Override public final void bind(final ViewBinder.Finder finder, final Object target, KeyEvent.Callback source) {
    ExtraChargesCard target1 = (ExtraChargesCard)target;
    Object view;
    // Each field takes two Finder calls with the same id and description string: a lookup that
    // must find the view, then a cast to the field's type.
    view = finder.findRequiredView(source, 2131624191, "field 'outsideUsageGbp'");
    target1.outsideUsageGbp = finder.castView((View) view, 2131624191, "field 'outsideUsageGbp'");
    view = finder.findRequiredView(source, 2131624192, "field 'numberOfExtraCharges'");
    target1.numberOfExtraCharges = finder.castView((View) view, 2131624192, "field 'numberOfExtraCharges'");
  }

  @Override public final void unbind(BaseFragment target) {
    ExtraChargesCard target1 = (ExtraChargesCard) (Object) target;
    target1.outsideUsageGbp = null;
    target1.numberOfExtraCharges = null;
  }
}
