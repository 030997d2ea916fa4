/*
 * Binds the two answer buttons of the Wi-Fi error screen. bind finds each required view, stores it
 * in its activity field and gives it a listener that routes clicks to the matching handler; unbind
 * nulls both fields.
 */
package uk.co.ee.myee.ui.error;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class CtnDiscoveryWifiOffActivity$$ViewBinder<T extends CtnDiscoveryWifiOffActivity> implements ViewBinder.Binder {
  @Override public final void bind(final ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
    CtnDiscoveryWifiOffActivity activity = (CtnDiscoveryWifiOffActivity) target;
    View view;
    view = finder.findRequiredView(source, 2131624096, "field 'ctaNoButton' and method 'ctaNoButtonClick'");
    activity.ctaNoButton = finder.castView(view, 2131624096, "field 'ctaNoButton'");
    view.setOnClickListener(new CtaNoClickListener(this, activity));
    // Reuses the local view variable for the second button once the first has its field and
    // listener set.
    view = finder.findRequiredView(source, 2131624097, "field 'ctaYesButton' and method 'ctaYesButtonClick'");
    activity.ctaYesButton = finder.castView(view, 2131624097, "field 'ctaYesButton'");
    view.setOnClickListener(new CtaYesClickListener(this, activity));
  }

  @Override public final void unbind(BaseFragment fragment) {
    // Cast through Object since the parameter type is unrelated to the activity
    CtnDiscoveryWifiOffActivity activity = (CtnDiscoveryWifiOffActivity) (Object) fragment;
    // Clears the references set in bind.
    activity.ctaNoButton = null;
    activity.ctaYesButton = null;
  }
}
