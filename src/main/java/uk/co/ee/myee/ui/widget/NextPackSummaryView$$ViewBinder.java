/*
 * Connects the ten child views of a NextPackSummaryView to its fields and disconnects them again.
 * bind goes through the fields in a fixed order, finding each required view by numeric id through
 * the Finder and casting it to the field's declared type. unbind sets the same ten fields back to
 * null.
 */
package uk.co.ee.myee.ui.widget;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class NextPackSummaryView$$ViewBinder<T extends NextPackSummaryView> implements ViewBinder.Binder {
  @Override public final void bind(final ViewBinder.Finder finder, final Object target, KeyEvent.Callback source) {
    NextPackSummaryView target1 = (NextPackSummaryView)target;
    Object view;
    // Each field costs two Finder calls that share one id and description: a lookup that must
    // succeed, then a cast to TextView for the seven texts or to ImageView for the three boost
    // icons.
    view = finder.findRequiredView(source, 2131624568, "field 'nextPackLabel'");
    target1.nextPackLabel = finder.castView((View) view, 2131624568, "field 'nextPackLabel'");
    view = finder.findRequiredView(source, 2131624569, "field 'packNameText'");
    target1.packNameText = finder.castView((View) view, 2131624569, "field 'packNameText'");
    view = finder.findRequiredView(source, 2131624570, "field 'packLengthText'");
    target1.packLengthText = finder.castView((View) view, 2131624570, "field 'packLengthText'");
    view = finder.findRequiredView(source, 2131624571, "field 'dataAllowanceText'");
    target1.dataAllowanceText = finder.castView((View) view, 2131624571, "field 'dataAllowanceText'");
    view = finder.findRequiredView(source, 2131624573, "field 'callAllowanceText'");
    target1.callAllowanceText = finder.castView((View) view, 2131624573, "field 'callAllowanceText'");
    view = finder.findRequiredView(source, 2131624575, "field 'textAllowanceText'");
    target1.textAllowanceText = finder.castView((View) view, 2131624575, "field 'textAllowanceText'");
    view = finder.findRequiredView(source, 2131624577, "field 'nextPackStartText'");
    target1.nextPackStartText = finder.castView((View) view, 2131624577, "field 'nextPackStartText'");
    // The boost icons are bound after all the texts, even though their ids fall between the
    // allowance ids; for example, 2131624572 lies between the data (2131624571) and call
    // (2131624573) allowance ids. Only the id, not the position in this list, decides which view a
    // field gets.
    view = finder.findRequiredView(source, 2131624572, "field 'dataBoostIcon'");
    target1.dataBoostIcon = finder.castView((View) view, 2131624572, "field 'dataBoostIcon'");
    view = finder.findRequiredView(source, 2131624574, "field 'callBoostIcon'");
    target1.callBoostIcon = finder.castView((View) view, 2131624574, "field 'callBoostIcon'");
    view = finder.findRequiredView(source, 2131624576, "field 'textBoostIcon'");
    target1.textBoostIcon = finder.castView((View) view, 2131624576, "field 'textBoostIcon'");
  }

  /**
   * Clears exactly the fields that bind assigned, so a field added to bind needs a matching null
   * line here.
   */
  @Override public final void unbind(BaseFragment target) {
    NextPackSummaryView target1 = (NextPackSummaryView) (Object) target;
    target1.nextPackLabel = null;
    target1.packNameText = null;
    target1.packLengthText = null;
    target1.dataAllowanceText = null;
    target1.callAllowanceText = null;
    target1.textAllowanceText = null;
    target1.nextPackStartText = null;
    target1.dataBoostIcon = null;
    target1.callBoostIcon = null;
    target1.textBoostIcon = null;
  }
}
