/*
 * Links SettingsLoggingInFragment's annotated fields to views in the inflated layout, and routes
 * clicks on the change-PIN row to changePinClick. Cancellable clears those links: it nulls the
 * fields and removes the click listener, and it may run only once per binding.
 */
package uk.co.ee.myee.settings.loggingin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.SettingsItemView;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;

public class SettingsLoggingInFragment_ViewBinding implements Unbinder {
  private SettingsLoggingInFragment target;

  private View changePinItemView;

  public SettingsLoggingInFragment_ViewBinding(final SettingsLoggingInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has another type.
    target.usePinItem = Utils.findRequiredViewAsType(source, R.id.usePinItem, "field 'usePinItem'",
        SettingsUnderlinedSwitchView.class);
    view = Utils.findRequiredView(source, R.id.changePinItem, "field 'changePinItem' and method 'changePinClick'");
    target.changePinItem = Utils.castView(view, R.id.changePinItem,
        "field 'changePinItem'", SettingsItemView.class);
    // Kept so Cancellable can detach the click listener later.
    changePinItemView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread's next
    // pass, so one quick double tap starts PIN setup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changePinClick(view);
      }
    });
    target.useFingerprintItem = Utils.findRequiredViewAsType(source, R.id.useFingerprintItem, "field 'useFingerprintItem'",
        SettingsUnderlinedSwitchView.class);
  }

  @Override
  public final void Cancellable() {
    SettingsLoggingInFragment target = this.target;
    // A second call throws instead of silently unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usePinItem = null;
    target.changePinItem = null;
    target.useFingerprintItem = null;

    changePinItemView.setOnClickListener(null);
    changePinItemView = null;
  }
}
