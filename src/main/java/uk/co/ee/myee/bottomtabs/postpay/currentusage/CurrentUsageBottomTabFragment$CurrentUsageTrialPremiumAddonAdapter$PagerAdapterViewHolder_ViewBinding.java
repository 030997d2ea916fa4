/*
 * Looks up the image, info text and description views of one premium-addon pager item inside a
 * source view and stores them on the holder, then drops those references when unbound, so one
 * binding object serves exactly one bind and unbind pair.
 */
package uk.co.ee.myee.bottomtabs.postpay.currentusage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Binds the three pager-item views by id. unbind clears them again.
 */
public class CurrentUsageBottomTabFragment$CurrentUsageTrialPremiumAddonAdapter$PagerAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value is how a repeated unbind
   * is detected.
   */
  private CurrentUsageBottomTabFragment.CurrentUsageTrialPremiumAddonAdapter.PagerAdapterViewHolder target;

  public CurrentUsageBottomTabFragment$CurrentUsageTrialPremiumAddonAdapter$PagerAdapterViewHolder_ViewBinding(CurrentUsageBottomTabFragment.CurrentUsageTrialPremiumAddonAdapter.PagerAdapterViewHolder target,
                                                                                                               View source) {
    this.target = target;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is only used in that failure message.
    target.addonImage = Utils.findRequiredViewAsType(source, R.id.addon_image, "field 'addonImage'", ImageView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.addon_info, "field 'infoText'", TextView.class);
    target.addonDescription = Utils.findRequiredViewAsType(source, R.id.addon_description, "field 'addonDescription'", TextView.class);
  }

  @Override
  public final void unbind() {
    CurrentUsageBottomTabFragment.CurrentUsageTrialPremiumAddonAdapter.PagerAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.addonImage = null;
    target.infoText = null;
    target.addonDescription = null;
  }
}
