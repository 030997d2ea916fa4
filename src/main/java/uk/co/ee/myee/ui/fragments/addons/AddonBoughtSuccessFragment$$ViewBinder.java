/*
 * Wires the layout of AddonBoughtSuccessFragment by storing the required txtSuccess view on the
 * fragment and attaching the OK button's click listener. unbind clears that single field after the
 * view is destroyed.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AddonBoughtSuccessFragment$$ViewBinder<T extends AddonBoughtSuccessFragment>
    implements ViewBinder.Binder {
  @Override
  public final void bind(final ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
    AddonBoughtSuccessFragment target = (AddonBoughtSuccessFragment) object;
    View view;
    view = finder.findRequiredView(source, R.id.txtSuccess, "field 'txtSuccess'");
    target.txtSuccess = finder.castView(view, R.id.txtSuccess, "field 'txtSuccess'");
    view = finder.findRequiredView(source, R.id.okCtaView, "method 'onOkCtaClick'");
    view.setOnClickListener(new AddonBoughtSuccessOkClickListener(this, target));
  }

  /**
   * Only txtSuccess is nulled, because it is the only field that bind assigns.
   */
  @Override
  public final void unbind(BaseFragment fragment) {
    ((AddonBoughtSuccessFragment) fragment).txtSuccess = null;
  }
}
