/*
 * Binds FamilyGiftingControlCell's eight views from a source view, using the ids its @BindView
 * fields leave out, and clears them again. unbind delegates to onTransact, which drops the target
 * reference before nulling the fields, so a second call of either throws IllegalStateException.
 */
package uk.co.ee.myee.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class FamilyGiftingControlCell_ViewBinding implements Unbinder {
  private FamilyGiftingControlCell target;

  public FamilyGiftingControlCell_ViewBinding(FamilyGiftingControlCell target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleTextView'", TextView.class);
    target.controlSwitch = Utils.findRequiredViewAsType(source, R.id.control_switch, "field 'controlSwitch'", SwitchCompat.class);
    target.eggTimerImageView = Utils.findRequiredViewAsType(source, R.id.egg_timer_image_view, "field 'eggTimerImageView'", ImageView.class);
    target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.chevron_image_view, "field 'chevronImageView'", ImageView.class);
    // The overlay, like the egg timer and the chevron, is typed as ImageView, so the layout must
    // use an ImageView or a subclass under this id.
    target.opaqueOverlay = Utils.findRequiredViewAsType(source, R.id.opaque_overlay, "field 'opaqueOverlay'", ImageView.class);
    target.helpIcon = Utils.findRequiredViewAsType(source, R.id.contextual_help_icon, "field 'helpIcon'", ImageView.class);
    target.warningMessage = Utils.findRequiredViewAsType(source, R.id.control_warning_cta, "field 'warningMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    onTransact();
  }

  public final void onTransact() {
    final FamilyGiftingControlCell target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields makes the check above fire on any later call, whether
    // from unbind or from onTransact directly.
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
    target.controlSwitch = null;
    target.eggTimerImageView = null;
    target.chevronImageView = null;
    target.opaqueOverlay = null;
    target.helpIcon = null;
    target.warningMessage = null;
  }
}
