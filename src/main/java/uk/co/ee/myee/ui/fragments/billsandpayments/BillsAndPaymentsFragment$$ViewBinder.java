/*
 * Fills the three view fields of a BillsAndPaymentsFragment from a source view, and clears them
 * again. ˎ looks up each field's view by id through the finder and casts it into the target field.
 * ˏ sets the same three fields back to null.
 */
package uk.co.ee.myee.ui.fragments.billsandpayments;

import android.view.KeyEvent;
import android.view.View;

import o.u632;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class BillsAndPaymentsFragment$$ViewBinder<T extends BillsAndPaymentsFragment> implements u632.u2cb {
  @Override public final void ˎ(final u632.u2ca finder, final Object target, final KeyEvent.Callback source) {
    final BillsAndPaymentsFragment uxView = (BillsAndPaymentsFragment) target;
    View view;
    // Each field uses the same id and description for both findRequiredView and castView.
    view = finder.findRequiredView(source, 2131624261, "field 'pager'");
    uxView.pager = finder.castView(view, 2131624261, "field 'pager'");
    view = finder.findRequiredView(source, 2131624260, "field 'tabLayout'");
    uxView.tabLayout = finder.castView(view, 2131624260, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131624060, "field 'toolbar'");
    uxView.toolbar = finder.castView(view, 2131624060, "field 'toolbar'");
  }

  @Override public final void ˏ(final BaseFragment target) {
    final BillsAndPaymentsFragment uxView = (BillsAndPaymentsFragment) target;
    uxView.pager = null;
    uxView.tabLayout = null;
    uxView.toolbar = null;
  }
}
