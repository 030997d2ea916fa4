/*
 * Wires the layout of AddonBoughtSuccessDetailedFragment to its fields and attaches its OK button
 * handler. bind looks up each required view by id in source through the finder, casts it to the
 * field's type and stores it on the target fragment. The OK button's click listener is built from
 * this binder and the target. unbind nulls the same five view fields. The fragment calls
 * ViewBinder.bind in onViewCreated and ViewBinder.unbind in onDestroyView, so the fields hold
 * views only between those two calls.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AddonBoughtSuccessDetailedFragment$$ViewBinder<T extends AddonBoughtSuccessDetailedFragment>
    implements ViewBinder.Binder {
  /**
   * Each lookup is required, so the layout must contain all six ids. The quoted string names the
   * field or method that the view is for.
   */
  @Override
  public final void bind(final ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
    AddonBoughtSuccessDetailedFragment target = (AddonBoughtSuccessDetailedFragment) object;
    View view;
    view = finder.findRequiredView(source, R.id.addonNameView, "field 'addonNameView'");
    target.addonNameView = finder.castView(view, R.id.addonNameView, "field 'addonNameView'");
    view = finder.findRequiredView(source, R.id.titleItem, "field 'titleItem'");
    target.titleItem = finder.castView(view, R.id.titleItem, "field 'titleItem'");
    view = finder.findRequiredView(source, R.id.costItem, "field 'costItem'");
    target.costItem = finder.castView(view, R.id.costItem, "field 'costItem'");
    view = finder.findRequiredView(source, R.id.vatItem, "field 'vatItem'");
    target.vatItem = finder.castView(view, R.id.vatItem, "field 'vatItem'");
    view = finder.findRequiredView(source, R.id.txtSuccess, "field 'txtSuccess'");
    target.txtSuccess = finder.castView(view, R.id.txtSuccess, "field 'txtSuccess'");
    view = finder.findRequiredView(source, R.id.okCtaView, "method 'onOkCtaClick'");
    // The click goes through a listener object that holds this binder and the target, rather than
    // calling onOkCtaClick directly here.
    view.setOnClickListener(new AddonBoughtSuccessDetailedOkClickListener(this, target));
  }

  /**
   * Clears only the view fields that bind set. This lets the fragment drop its references to the
   * destroyed view hierarchy while the fragment instance itself lives on.
   */
  @Override
  public final void unbind(BaseFragment fragment) {
    AddonBoughtSuccessDetailedFragment target = (AddonBoughtSuccessDetailedFragment) fragment;
    target.addonNameView = null;
    target.titleItem = null;
    target.costItem = null;
    target.vatItem = null;
    target.txtSuccess = null;
  }
}
