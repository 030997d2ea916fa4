/*
 * Connects PlanTabView's annotated fields to its inflated plans layout. The constructor stores the
 * target view and assigns each field from the source view by resource id, in declaration order.
 * unbind reverses this by releasing the target and nulling every field. One instance serves one
 * bind-and-release cycle.
 */
package uk.co.ee.myee.common.widget.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;

/**
 * Binds the fifteen PlanTabView fields from plans_layout_bottom_tabs and clears them in
 * unbind.
 */
public class PlanTabView_ViewBinding implements Unbinder {
  /**
   * Holds the view between construction and unbind, and is null afterwards. That null is how
   * unbind detects a repeated call.
   */
  private PlanTabView target;

  public PlanTabView_ViewBinding(PlanTabView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent or the view is
    // not of the given class. So any of these views missing from the layout stops construction at
    // its line.
    target.txtPlanName = Utils.findRequiredViewAsType(source, R.id.txtPlanName, "field 'txtPlanName'", TextView.class);
    target.txtUpgradeDate = Utils.findRequiredViewAsType(source, R.id.txtUpgradeDate, "field 'txtUpgradeDate'", TextView.class);
    target.btnPlan = Utils.findRequiredViewAsType(source, R.id.btnPlan, "field 'btnPlan'", Button.class);
    // The expected class here is makeFragmentName, so the view at contract_upgrade_state_layout
    // must be of that type or a subclass for the cast to succeed.
    target.contractUpgradeStateLayout = Utils.findRequiredViewAsType(source, R.id.contract_upgrade_state_layout, "field 'contractUpgradeStateLayout'", makeFragmentName.class);
    target.contractInfoLayout = Utils.findRequiredViewAsType(source, R.id.contract_info_layout, "field 'contractInfoLayout'", LinearLayout.class);
    target.annualOrEarlyUpgradeInfoLayout = Utils.findRequiredViewAsType(source, R.id.annual_or_early_upgrade_info_layout, "field 'annualOrEarlyUpgradeInfoLayout'", LinearLayout.class);
    target.standardUpgradeInfoLayout = Utils.findRequiredViewAsType(source, R.id.standard_upgrade_info_layout, "field 'standardUpgradeInfoLayout'", LinearLayout.class);
    // The field named anytimeUpgradeLayout takes the view with id anytime_upgrade_info_layout.
    target.anytimeUpgradeLayout = Utils.findRequiredViewAsType(source, R.id.anytime_upgrade_info_layout, "field 'anytimeUpgradeLayout'", LinearLayout.class);
    target.annualOrEarlyUpgradeLabelTextView = Utils.findRequiredViewAsType(source, R.id.annual_or_early_upgrade_label_text_view, "field 'annualOrEarlyUpgradeLabelTextView'", TextView.class);
    target.annualOrEarlyUpgradeDateTextView = Utils.findRequiredViewAsType(source, R.id.annual_or_early_upgrade_date_text_view, "field 'annualOrEarlyUpgradeDateTextView'", TextView.class);
    target.standardUpgradeLabelTextView = Utils.findRequiredViewAsType(source, R.id.standard_upgrade_label_text_view, "field 'standardUpgradeLabelTextView'", TextView.class);
    target.standardUpgradeDateTextView = Utils.findRequiredViewAsType(source, R.id.standard_upgrade_date_text_view, "field 'standardUpgradeDateTextView'", TextView.class);
    target.anytimeUpgradeLabelTextView = Utils.findRequiredViewAsType(source, R.id.anytime_upgrade_label_text_view, "field 'anytimeUpgradeLabelTextView'", TextView.class);
    target.anytimeUpgradeDateTextView = Utils.findRequiredViewAsType(source, R.id.anytime_upgrade_date_text_view, "field 'anytimeUpgradeDateTextView'", TextView.class);
    target.viewUpgradeDetailsCta = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_details, "field 'viewUpgradeDetailsCta'", Button.class);
  }

  @Override
  public final void unbind() {
    PlanTabView target = this.target;
    // A second unbind throws IllegalStateException because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled through the local copy, since this.target is already cleared. Callers
    // of the public fields must not use them after this point.
    target.txtPlanName = null;
    target.txtUpgradeDate = null;
    target.btnPlan = null;
    target.contractUpgradeStateLayout = null;
    target.contractInfoLayout = null;
    target.annualOrEarlyUpgradeInfoLayout = null;
    target.standardUpgradeInfoLayout = null;
    target.anytimeUpgradeLayout = null;
    target.annualOrEarlyUpgradeLabelTextView = null;
    target.annualOrEarlyUpgradeDateTextView = null;
    target.standardUpgradeLabelTextView = null;
    target.standardUpgradeDateTextView = null;
    target.anytimeUpgradeLabelTextView = null;
    target.anytimeUpgradeDateTextView = null;
    target.viewUpgradeDetailsCta = null;
  }
}
