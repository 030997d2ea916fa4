/*
 * Wires the purchase-failure layout by attaching a click listener, built from this binder and the
 * target, to the required OK button.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AddonBuyFailFragment$$ViewBinder<T extends AddonBuyFailFragment>
    implements ViewBinder.Binder {
  @Override
  public final void bind(final ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
    AddonBuyFailFragment target = (AddonBuyFailFragment) object;
    View view;
    view = finder.findRequiredView(source, R.id.okCtaView, "method 'onOkCtaClick'");
    view.setOnClickListener(new AddonBuyFailOkClickListener(this, target));
  }

  /**
   * Left empty because bind assigns no fields, so there is nothing to clear.
   */
  @Override
  public final void unbind(BaseFragment fragment) {
  }
}
