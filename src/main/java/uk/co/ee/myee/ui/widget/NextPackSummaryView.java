/*
 * Shows a summary of the next pack. Both constructors inflate the same layout into this view and
 * bind its ten child views. setPackSummary then copies the label, name, length, three allowances
 * and start text from a PackSummaryModel, and makes a boost icon visible for each boosted
 * allowance.
 */
package uk.co.ee.myee.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import o.BindView;
import o.PackSummaryModel;
import o.R;
import o.ViewBinder;

public class NextPackSummaryView extends RelativeLayout {

    @BindView(R.id.label)
    TextView nextPackLabel;

    @BindView(R.id.packNameText)
    TextView packNameText;

    @BindView(R.id.packLengthText)
    TextView packLengthText;

    @BindView(R.id.dataAllowanceText)
    TextView dataAllowanceText;

    @BindView(R.id.callAllowanceText)
    TextView callAllowanceText;

    @BindView(R.id.textAllowanceText)
    TextView textAllowanceText;

    @BindView(R.id.packDateText)
    TextView nextPackStartText;

    @BindView(R.id.dataAllowanceBoostIcon)
    ImageView dataBoostIcon;

    @BindView(R.id.callAllowanceBoostIcon)
    ImageView callBoostIcon;

    @BindView(R.id.textAllowanceBoostIcon)
    ImageView textBoostIcon;

    /**
     * These constructors do not chain; each repeats the inflate-and-bind pair, so a change to one
     * must be copied to the other.
     */
    public NextPackSummaryView(Context context) {
        super(context);

        View view = inflate(getContext(), R.layout.view_bar_graph_next_pack_summary, this);
        ViewBinder.bind(this, view);
    }

    public NextPackSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(getContext(), R.layout.view_bar_graph_next_pack_summary, this);
        ViewBinder.bind(this, view);
    }

    /**
     * Writes straight into the bound fields; a null model throws on its first getter call, before
     * any text is set.
     */
    public final void setPackSummary(PackSummaryModel summaryModel) {
        nextPackLabel.setText(summaryModel.getNextPackLabel());
        packNameText.setText(summaryModel.getPackName());
        packLengthText.setText(summaryModel.getPackLength());

        dataAllowanceText.setText(summaryModel.getDataAllowance());
        callAllowanceText.setText(summaryModel.getCallAllowance());
        textAllowanceText.setText(summaryModel.getTextAllowance());
        nextPackStartText.setText(summaryModel.getNextPackStart());

        // These checks only ever set an icon to VISIBLE, so an icon for an allowance that is not
        // boosted keeps whatever visibility it already had.
        if (summaryModel.isCallBoosted()) {
            callBoostIcon.setVisibility(VISIBLE);
        }
        if (summaryModel.isDataBoosted()) {
            dataBoostIcon.setVisibility(VISIBLE);
        }
        if (summaryModel.isTextBoosted()) {
            textBoostIcon.setVisibility(VISIBLE);
        }
    }
}
