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

/**
 * Plan tab widget inflated from plans_layout_bottom_tabs; the upgrade layouts and texts are public
 * so callers fill and show them directly.
 */
public class PlanTabView extends LinearLayout {

    @BindView
    TextView txtPlanName;

    @BindView
    public TextView txtUpgradeDate;

    @BindView
    Button btnPlan;

    @BindView
    public makeFragmentName contractUpgradeStateLayout;

    @BindView
    public LinearLayout contractInfoLayout;

    @BindView
    public LinearLayout annualOrEarlyUpgradeInfoLayout;

    @BindView
    public LinearLayout standardUpgradeInfoLayout;

    @BindView
    public LinearLayout anytimeUpgradeLayout;

    @BindView
    public TextView annualOrEarlyUpgradeLabelTextView;

    @BindView
    public TextView annualOrEarlyUpgradeDateTextView;

    @BindView
    public TextView standardUpgradeLabelTextView;

    @BindView
    public TextView standardUpgradeDateTextView;

    @BindView
    public TextView anytimeUpgradeLabelTextView;

    @BindView
    public TextView anytimeUpgradeDateTextView;

    @BindView
    public Button viewUpgradeDetailsCta;

    public PlanTabView(Context context) {
        super(context);
        View view = inflate(getContext(), R.layout.plans_layout_bottom_tabs, this);
        ButterKnife.getDefaultImpl(this, view);
    }

    public PlanTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.plans_layout_bottom_tabs, this);
        ButterKnife.getDefaultImpl(this, view);
    }

    public PlanTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(getContext(), R.layout.plans_layout_bottom_tabs, this);
        ButterKnife.getDefaultImpl(this, view);
    }

    /**
     * Forwards straight to the bound button, so it works once construction has finished binding;
     * passing null removes the current listener.
     */
    public void setBtnPlanClickListener(View.OnClickListener listener){
        btnPlan.setOnClickListener(listener);
    }

    public void setViewUpgradeDetailsCtaListener(View.OnClickListener listener){
        viewUpgradeDetailsCta.setOnClickListener(listener);
    }

    /**
     * Only the plan name is set; txtUpgradeDate and the upgrade sections are left to callers.
     */
    public void setTextLines(CharSequence text){
        txtPlanName.setText(text);
    }
}
