/*
 * Fills SettingsPinConfirmBaseFragment's three view fields from the layout, taking the PIN view
 * from R.id.pin. Cancellable nulls them, and calling it a second time throws.
 */
package uk.co.ee.myee.settings.loggingin;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.getAttribute;

import uk.co.ee.myee.R;

public class SettingsPinConfirmBaseFragment_ViewBinding implements Unbinder {
  private SettingsPinConfirmBaseFragment target;

  public SettingsPinConfirmBaseFragment_ViewBinding(SettingsPinConfirmBaseFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // type.
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pinView'",
        getAttribute.class);
    target.changePinTitleView = Utils.findRequiredViewAsType(source, R.id.changePinTitleView, "field 'changePinTitleView'",
        TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
        ScrollView.class);
  }

  @Override
  public final void Cancellable() {
    SettingsPinConfirmBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails at the null check.
    this.target = null;

    target.pinView = null;
    target.changePinTitleView = null;
    target.scrollView = null;
  }
}
