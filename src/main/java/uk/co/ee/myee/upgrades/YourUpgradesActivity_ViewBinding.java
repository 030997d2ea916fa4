/*
 * Binds views from an inflated layout to fields of a YourUpgradesActivity, then releases them. The
 * constructor searches the given root view for each id in turn and stores the result in the
 * matching activity field. unbind sets those same fields back to null and drops its own reference
 * to the activity. The activity's view fields hold these views only between construction and the
 * single call to unbind; a second call fails.
 */
package uk.co.ee.myee.upgrades;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.FragmentManagerViewModel;
import o.FragmentManagerState;
import o.createRowDimensionPercent;
import o.makeFragmentName;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this object calls unbind to release the view
 * references it set up.
 */
public class YourUpgradesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private YourUpgradesActivity target;

  /**
   * Each Utils.findRequiredViewAsType call throws if the id is not found under source or the view
   * is not of the given class. The quoted field text only feeds that error message. Because the
   * lookups run in order, a failure part way through leaves earlier fields set and later ones
   * untouched.
   */
  public YourUpgradesActivity_ViewBinding(YourUpgradesActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
    // This field and upgradesStateLayout both require views of class makeFragmentName, but from
    // different ids, so each layout region must use that class.
    target.upgradeHubHeaderStateLayout = Utils.findRequiredViewAsType(source, R.id.upgrade_hub_header_state_layout, "field 'upgradeHubHeaderStateLayout'", makeFragmentName.class);
    target.headerTitleTextView = Utils.findRequiredViewAsType(source, R.id.headerTitleTextView, "field 'headerTitleTextView'", TextView.class);
    target.headerDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.headerDescriptionTextView, "field 'headerDescriptionTextView'", TextView.class);
    target.upgradesStateLayout = Utils.findRequiredViewAsType(source, R.id.upgrades_state_layout, "field 'upgradesStateLayout'", makeFragmentName.class);
    target.upgradeHubCardCardImage = Utils.findRequiredViewAsType(source, R.id.upgradeHubCardCardImage, "field 'upgradeHubCardCardImage'", ImageView.class);
    target.upgradeHubCardCardTitle = Utils.findRequiredViewAsType(source, R.id.upgradeHubCardCardTitle, "field 'upgradeHubCardCardTitle'", TextView.class);
    target.upgradeHubCardCardItem1 = Utils.findRequiredViewAsType(source, R.id.upgradeHubCardCardItem1, "field 'upgradeHubCardCardItem1'", TextView.class);
    target.upgradeHubCardCardItem2 = Utils.findRequiredViewAsType(source, R.id.upgradeHubCardCardItem2, "field 'upgradeHubCardCardItem2'", TextView.class);
    target.upgradeHubCardCardDate = Utils.findRequiredViewAsType(source, R.id.upgradeHubCardCardDate, "field 'upgradeHubCardCardDate'", TextView.class);
    // Unlike most lookups here, this one uses findViewById and passes no view class. Code that
    // reads this field should allow for the view being absent from the layout. The same applies at
    // the other findViewById lines.
    target.itemUpgradeHubCalendarLayout = source.findViewById(R.id.itemUpgradeHubCalendarLayout);
    target.upgradeHubCalendarDaysNumber = Utils.findRequiredViewAsType(source, R.id.upgradeHubCalendarDaysNumber, "field 'upgradeHubCalendarDaysNumber'", TextView.class);
    target.upgradeHubCalendarDaysLabel = Utils.findRequiredViewAsType(source, R.id.upgradeHubCalendarDaysLabel, "field 'upgradeHubCalendarDaysLabel'", TextView.class);
    target.upgradeHubAdditionalUpgradesContainer = Utils.findRequiredViewAsType(source, R.id.upgradeHubAdditionalUpgradesContainer, "field 'upgradeHubAdditionalUpgradesContainer'", LinearLayout.class);
    target.upgradeHubTiersContainer = Utils.findRequiredViewAsType(source, R.id.upgradeHubTiersContainer, "field 'upgradeHubTiersContainer'", LinearLayout.class);
    target.upgradeHubFooterTextView = Utils.findRequiredViewAsType(source, R.id.upgradeHubFooterTextView, "field 'upgradeHubFooterTextView'", TextView.class);
    // The layout id and the field name differ here; only the id decides which view is found, so
    // renaming the field does not affect the lookup.
    target.upgradeCtaButton = Utils.findRequiredViewAsType(source, R.id.upgrade_cta, "field 'upgradeCtaButton'", Button.class);
    target.upgradeReasonsLayout = source.findViewById(R.id.upgradeReasonsLayout);
    target.upgradeRecycleLayout = source.findViewById(R.id.upgradeRecycleLayout);
    target.upgradeFee = Utils.findRequiredViewAsType(source, R.id.upgradeFee, "field 'upgradeFee'", TextView.class);
    target.upgradeHubCardCardChurnTitle = Utils.findRequiredViewAsType(source, R.id.upgradeHubCardCardChurnTitle, "field 'upgradeHubCardCardChurnTitle'", TextView.class);
    target.upgradeRecycleCta = source.findViewById(R.id.upgradeRecycleCta);
    target.upgradeHubCardSideQuestionMark = source.findViewById(R.id.upgradeHubCardSideQuestionMark);
    target.upgradeHubNewDeviceLaunchedContainer = Utils.findRequiredViewAsType(source, R.id.upgradeHubNewDeviceLaunchedContainer, "field 'upgradeHubNewDeviceLaunchedContainer'", CardView.class);
    // From here several ids are snake_case while fields are camelCase; renaming an id in the
    // layout means changing it here too, or binding throws at startup.
    target.upgradeHubNewDeviceRecycler = Utils.findRequiredViewAsType(source, R.id.upgrade_new_device_recycler, "field 'upgradeHubNewDeviceRecycler'", RecyclerView.class);
    // The view under this id must be a createRowDimensionPercent, and the next but two must be a
    // FragmentManagerState; a plain view in either place makes the bind throw.
    target.upgradeHubNewDeviceIndicator = Utils.findRequiredViewAsType(source, R.id.upgrade_hub_circle_indicator, "field 'upgradeHubNewDeviceIndicator'", createRowDimensionPercent.class);
    target.upgradeHubNewDeviceTitle = Utils.findRequiredViewAsType(source, R.id.upgrade_new_device_title, "field 'upgradeHubNewDeviceTitle'", TextView.class);
    target.deviceLaunchBuyNowCta = Utils.findRequiredViewAsType(source, R.id.upgrade_hub_buy_now_cta, "field 'deviceLaunchBuyNowCta'", Button.class);
    target.deviceLaunchBrowseAllPhonesCta = Utils.findRequiredViewAsType(source, R.id.upgrade_hub_browse_cta, "field 'deviceLaunchBrowseAllPhonesCta'", FragmentManagerState.class);
    // This is the last required lookup, so it succeeding means every required field was assigned.
    target.contactOptions = Utils.findRequiredViewAsType(source, R.id.contactOptions, "field 'contactOptions'", FragmentManagerViewModel.class);
  }

  /**
   * Final, so subclasses cannot skip the clearing sequence below.
   */
  @Override
  public final void unbind() {
    YourUpgradesActivity target = this.target;
    // A repeated unbind throws instead of doing nothing; callers must make sure they call it only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind call reaches the guard
    // above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, including the ones found with
    // findViewById. A field added to the constructor needs a matching line here, or the activity
    // keeps holding that view after unbind.
    target.rootLayout = null;
    target.toolbar = null;
    target.upgradeHubHeaderStateLayout = null;
    target.headerTitleTextView = null;
    target.headerDescriptionTextView = null;
    target.upgradesStateLayout = null;
    target.upgradeHubCardCardImage = null;
    target.upgradeHubCardCardTitle = null;
    target.upgradeHubCardCardItem1 = null;
    target.upgradeHubCardCardItem2 = null;
    target.upgradeHubCardCardDate = null;
    target.itemUpgradeHubCalendarLayout = null;
    target.upgradeHubCalendarDaysNumber = null;
    target.upgradeHubCalendarDaysLabel = null;
    target.upgradeHubAdditionalUpgradesContainer = null;
    target.upgradeHubTiersContainer = null;
    target.upgradeHubFooterTextView = null;
    target.upgradeCtaButton = null;
    target.upgradeReasonsLayout = null;
    target.upgradeRecycleLayout = null;
    target.upgradeFee = null;
    target.upgradeHubCardCardChurnTitle = null;
    target.upgradeRecycleCta = null;
    target.upgradeHubCardSideQuestionMark = null;
    target.upgradeHubNewDeviceLaunchedContainer = null;
    target.upgradeHubNewDeviceRecycler = null;
    target.upgradeHubNewDeviceIndicator = null;
    target.upgradeHubNewDeviceTitle = null;
    target.deviceLaunchBuyNowCta = null;
    target.deviceLaunchBrowseAllPhonesCta = null;
    // After this the activity's bound fields are all null, so code that runs later must not read
    // them without checking.
    target.contactOptions = null;
  }
}
