/*
 * Generated ButterKnife binder for the tour page fragment. The constructor finds the image and the
 * two text views by id in the inflated view and assigns them, and Utils.findRequiredViewAsType
 * fails if any is missing or of the wrong type. unbind nulls those fields and its own target, so a
 * second call throws IllegalStateException.
 */
package uk.co.ee.myee.versionupgrade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class VersionUpgradeJourneyItemFragment_ViewBinding implements Unbinder {
  private VersionUpgradeJourneyItemFragment target;

  public VersionUpgradeJourneyItemFragment_ViewBinding(VersionUpgradeJourneyItemFragment target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
  }

  @Override
  public final void unbind() {
    VersionUpgradeJourneyItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.txtTitle = null;
    target.txtInfo = null;
  }
}
