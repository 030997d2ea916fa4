/*
 * Binds a PlanAndAddonsBottomTabFragment to the views inside a root view, and releases them again.
 * The constructor fills the fragment's view fields by resource id, checking each one against an
 * expected class except roamingLayout. It attaches one debounced listener, to the roaming button,
 * which calls onRoamingButtonClicked. unbind may run only once; it clears the same set of fields
 * and detaches that listener.
 */
package uk.co.ee.myee.bottomtabs.postpay.planaddons;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;
import o.pickPivotInVariables;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.tabs.PlanTabView;

public class PlanAndAddonsBottomTabFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, so a second unbind call can be
   * detected and rejected.
   */
  private PlanAndAddonsBottomTabFragment target;

  /**
   * The only view this binding gives a listener to. It is kept only here, since the fragment has
   * no field for it, so that unbind can detach the click handler.
   */
  private View roamingButton;

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, makes the library throw
   * IllegalStateException naming the field, and the fields assigned before the failure remain set.
   */
  public PlanAndAddonsBottomTabFragment_ViewBinding(final PlanAndAddonsBottomTabFragment target,
      View source) {
    this.target = target;

    View view;
    // The class argument decides the cast. Four fields here (addonsStateLayout, planStateLayout,
    // smartBenefitsInfoStateLayout and upgradeBanners) are checked as makeFragmentName.
    target.addonsStateLayout = Utils.findRequiredViewAsType(source, R.id.addonsStateLayout, "field 'addonsStateLayout'", makeFragmentName.class);
    target.planStateLayout = Utils.findRequiredViewAsType(source, R.id.planStateLayout, "field 'planStateLayout'", makeFragmentName.class);
    target.txtAddonsTitle = Utils.findRequiredViewAsType(source, R.id.txt_addons_title, "field 'txtAddonsTitle'", TextView.class);
    target.txtNoOfAddons = Utils.findRequiredViewAsType(source, R.id.txt_no_of_addons, "field 'txtNoOfAddons'", TextView.class);
    target.txtNoOfAddonsLabel = Utils.findRequiredViewAsType(source, R.id.txt_no_of_addons_label, "field 'txtNoOfAddonsLabel'", TextView.class);
    target.txtAddonsInfo = Utils.findRequiredViewAsType(source, R.id.txt_addons_info, "field 'txtAddonsInfo'", TextView.class);
    target.addonsYellowButton = Utils.findRequiredViewAsType(source, R.id.btn_addons_yellow, "field 'addonsYellowButton'", Button.class);
    target.addonsWhiteButton = Utils.findRequiredViewAsType(source, R.id.btn_addons_white, "field 'addonsWhiteButton'", Button.class);
    target.planTabView = Utils.findRequiredViewAsType(source, R.id.planView, "field 'planTabView'", PlanTabView.class);
    target.upgradeRoot = Utils.findRequiredViewAsType(source, R.id.upgrade_root, "field 'upgradeRoot'", ConstraintLayout.class);
    target.txtUpgradeTitle = Utils.findRequiredViewAsType(source, R.id.txt_upgade, "field 'txtUpgradeTitle'", TextView.class);
    target.btnUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
    // viewPager is checked here as a platform ViewPager, while the current-usage binding checks
    // its premium_addon_pager view against onFragmentAttached. Each binding follows its own
    // fragment's field type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.premium_addon_pager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.premium_addon_indicator, "field 'circleIndicator'", pickPivotInVariables.class);
    target.smartBenefitsInfoStateLayout = Utils.findRequiredViewAsType(source, R.id.smart_benefits_state_layout, "field 'smartBenefitsInfoStateLayout'", makeFragmentName.class);
    target.numberOfBenefitsTextView = Utils.findRequiredViewAsType(source, R.id.number_of_benefits_text_view, "field 'numberOfBenefitsTextView'", TextView.class);
    target.smartBenefitsInfoTextView = Utils.findRequiredViewAsType(source, R.id.smart_benefits_info_text_view, "field 'smartBenefitsInfoTextView'", TextView.class);
    target.smartBenefitsChangeInfoTextView = Utils.findRequiredViewAsType(source, R.id.smart_benefits_change_info_text_view, "field 'smartBenefitsChangeInfoTextView'", TextView.class);
    target.smartBenefitsView = Utils.findRequiredViewAsType(source, R.id.smart_benefits_view, "field 'smartBenefitsView'", ConstraintLayout.class);
    target.inUseLabelTextView = Utils.findRequiredViewAsType(source, R.id.inuse_text_view, "field 'inUseLabelTextView'", TextView.class);
    target.manageBenefitsButton = Utils.findRequiredViewAsType(source, R.id.manage_benefits_button, "field 'manageBenefitsButton'", Button.class);
    target.churnPromotionalBanner = Utils.findRequiredViewAsType(source, R.id.churn_promotional_banner, "field 'churnPromotionalBanner'", ConstraintLayout.class);
    target.churnPromotionalLabel = Utils.findRequiredViewAsType(source, R.id.churn_promotional_label, "field 'churnPromotionalLabel'", TextView.class);
    target.upgradeBanners = Utils.findRequiredViewAsType(source, R.id.upgrade_banners, "field 'upgradeBanners'", makeFragmentName.class);
    // There is no class check here, so roamingLayout receives whatever View carries this id.
    target.roamingLayout = Utils.findRequiredView(source, R.id.roamingLayout, "field 'roamingLayout'");
    // The roaming button is looked up only for its click handler. A missing id still throws,
    // because the lookup is required.
    view = Utils.findRequiredView(source, R.id.roamingButton, "method 'onRoamingButtonClicked'");
    roamingButton = view;
    view.setOnClickListener(new PlanAndAddonsBottomTabFragment_ViewBinding$4(target));
  }

  @Override
  public final void unbind() {
    PlanAndAddonsBottomTabFragment target = this.target;
    // target is cleared right after this check, so a second unbind call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears exactly the fields the constructor set, so the fragment holds no view references
    // once it is unbound; reading them afterwards gives null.
    target.addonsStateLayout = null;
    target.planStateLayout = null;
    target.txtAddonsTitle = null;
    target.txtNoOfAddons = null;
    target.txtNoOfAddonsLabel = null;
    target.txtAddonsInfo = null;
    target.addonsYellowButton = null;
    target.addonsWhiteButton = null;
    target.planTabView = null;
    target.upgradeRoot = null;
    target.txtUpgradeTitle = null;
    target.btnUpgrade = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.smartBenefitsInfoStateLayout = null;
    target.numberOfBenefitsTextView = null;
    target.smartBenefitsInfoTextView = null;
    target.smartBenefitsChangeInfoTextView = null;
    target.smartBenefitsView = null;
    target.inUseLabelTextView = null;
    target.manageBenefitsButton = null;
    target.churnPromotionalBanner = null;
    target.churnPromotionalLabel = null;
    target.upgradeBanners = null;
    target.roamingLayout = null;

    // Detaching the listener stops the retained view from reaching the fragment through the
    // listener object; the binding then drops its own reference to the view.
    roamingButton.setOnClickListener(null);
    roamingButton = null;
  }
}
