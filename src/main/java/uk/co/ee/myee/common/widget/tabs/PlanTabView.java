/*
 * Shows the plan tab inflated from plans_layout_bottom_tabs: a plan name, an upgrade date, a plan
 * button, and a group of upgrade-information layouts with their labels and dates. The annotated
 * fields carry their resource ids and are filled by ButterKnife.bind in every constructor. The
 * view itself sets only the plan name and the two button listeners. The other fields are public so
 * that callers can fill in and show the upgrade sections directly.
 */
package uk.co.ee.myee.common.widget.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import o.makeFragmentName;

import uk.co.ee.myee.R;

public class PlanTabView extends LinearLayout {

    @BindView(R.id.txtPlanName)
    TextView txtPlanName;

    /**
     * This field is public, unlike the plan name and plan button, which change only through this
     * class's methods.
     */
    @BindView(R.id.txtUpgradeDate)
    public TextView txtUpgradeDate;

    @BindView(R.id.btnPlan)
    Button btnPlan;

    @BindView(R.id.contract_upgrade_state_layout)
    public makeFragmentName contractUpgradeStateLayout;

    @BindView(R.id.contract_info_layout)
    public LinearLayout contractInfoLayout;

    @BindView(R.id.annual_or_early_upgrade_info_layout)
    public LinearLayout annualOrEarlyUpgradeInfoLayout;

    @BindView(R.id.standard_upgrade_info_layout)
    public LinearLayout standardUpgradeInfoLayout;

    @BindView(R.id.anytime_upgrade_info_layout)
    public LinearLayout anytimeUpgradeLayout;

    @BindView(R.id.annual_or_early_upgrade_label_text_view)
    public TextView annualOrEarlyUpgradeLabelTextView;

    @BindView(R.id.annual_or_early_upgrade_date_text_view)
    public TextView annualOrEarlyUpgradeDateTextView;

    @BindView(R.id.standard_upgrade_label_text_view)
    public TextView standardUpgradeLabelTextView;

    @BindView(R.id.standard_upgrade_date_text_view)
    public TextView standardUpgradeDateTextView;

    @BindView(R.id.anytime_upgrade_label_text_view)
    public TextView anytimeUpgradeLabelTextView;

    @BindView(R.id.anytime_upgrade_date_text_view)
    public TextView anytimeUpgradeDateTextView;

    @BindView(R.id.btn_upgrade_details)
    public Button viewUpgradeDetailsCta;

    public PlanTabView(Context context) {
        super(context);
        View view = inflate(getContext(), R.layout.plans_layout_bottom_tabs, this);
        ButterKnife.bind(this, view);
    }

    public PlanTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.plans_layout_bottom_tabs, this);
        ButterKnife.bind(this, view);
    }

    public PlanTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(getContext(), R.layout.plans_layout_bottom_tabs, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Replaces any listener already set on the plan button; passing null removes it.
     */
    public void setBtnPlanClickListener(View.OnClickListener listener){
        btnPlan.setOnClickListener(listener);
    }

    public void setViewUpgradeDetailsCtaListener(View.OnClickListener listener){
        viewUpgradeDetailsCta.setOnClickListener(listener);
    }

    /**
     * Sets only the plan name. The upgrade date and the other texts are left to callers, through
     * the public fields.
     */
    public void setTextLines(CharSequence text){
        txtPlanName.setText(text);
    }
}
