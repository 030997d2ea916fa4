/*
 * A RelativeLayout card showing two texts about extra-charges usage: an outside-usage amount and a
 * count of extra charges. The constructor inflates its layout into itself and binds both views;
 * the setters put caller-formatted strings straight into them.
 */
package uk.co.ee.myee.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.ee.myee.R;

public class ExtraChargesCard extends RelativeLayout {

    @BindView(R.id.outside_usage_gbp) TextView outsideUsageGbp;
    @BindView(R.id.number_of_extra_charges) TextView numberOfExtraCharges;

    public ExtraChargesCard(Context context) {
        this(context, null);
    }

    public ExtraChargesCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraChargesCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout and returns this card, which is then
        // bound.
        ButterKnife.bind(this, inflate(getContext(), R.layout.card_extra_charges_usage_single_ctn, this));
    }

    public void setOutsideUsageGbp(String outsideUsageGbp) {
        this.outsideUsageGbp.setText(outsideUsageGbp);
    }

    public void setNumberOfExtraCharges(String numberOfExtraCharges) {
        this.numberOfExtraCharges.setText(numberOfExtraCharges);
    }
}
