/*
 * Compound view that summarises a pack: constructing it inflates a fixed layout into itself and
 * binds the public view fields, which callers then fill in directly. ButterKnife.bind hands the
 * work to PackSummaryView_ViewBinding, which looks up each id in the inflated tree, fails if one
 * is missing, and routes taps on the rollover help icon to onRolloverHelpClick.
 */
package uk.co.ee.myee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import o.FragmentManagerState;

import uk.co.ee.myee.R;

public class PackSummaryView extends LinearLayout {
    @BindView(R.id.titleLayout) public ConstraintLayout titleLayout;
    @BindView(R.id.nextPackLabel) public TextView nextPackLabel;
    @BindView(R.id.packNameText) public TextView packNameText;
    @BindView(R.id.pack_length_text) public TextView packLengthText;
    @BindView(R.id.dataAllowanceText) public TextView dataAllowanceText;
    @BindView(R.id.callAllowanceText) public TextView callAllowanceText;
    @BindView(R.id.textAllowanceText) public TextView textAllowanceText;
    @BindView(R.id.next_pack_start_divider) public View nextPackStartDivider;
    @BindView(R.id.nextPackStartText) public TextView nextPackStartText;
    @BindView(R.id.preloadedInfoTextView) public TextView preloadedInfoTextView;
    @BindView(R.id.npExpiryInfoTextView) public TextView npExpiryInfoTextView;
    @BindView(R.id.divider) public View divider;
    @BindView(R.id.rollover_help_icon) public ImageView rolloverHelpImage;
    @BindView(R.id.rollover_info_text) public TextView rolloverInfoText;
    @BindView(R.id.card_image) public ImageView cardIcon;
    @BindView(R.id.card_info) public TextView cardInfo;
    @BindView(R.id.roamingCtaTextView) public FragmentManagerState roamingCtaTextView;

    /**
     * Each of the three constructors funnels into the three-argument one, so inflation and binding
     * happen once whether the view is built in code or from XML.
     */
    public PackSummaryView(Context context) {
        this(context, null);
    }

    public PackSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children to this view; binding must come
        // after, since the lookups search the inflated tree.
        View rootView = inflate(getContext(), R.layout.view_nextpack_summary, this);
        ButterKnife.bind(this, rootView);
    }

    @OnClick(R.id.rollover_help_icon)
    void onRolloverHelpClick() {
        Toast.makeText(getContext(), "TODO: show help.", Toast.LENGTH_SHORT).show();
    }
}
