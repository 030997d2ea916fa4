/*
 * A card view that inflates its own layout into itself and binds two text views. Its setters then
 * write plain strings into the outside-usage text and the extra-charges count.
 */
package uk.co.ee.myee.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import o.BindView;
import o.R;
import o.ViewBinder;

public class ExtraChargesCard extends RelativeLayout {

    @BindView(R.id.outside_usage_cost)
    TextView outsideUsageGbp;

    @BindView(R.id.number_of_extra_charges)
    TextView numberOfExtraCharges;

    /**
     * The shorter constructors chain down to the three-argument one, so inflation and binding run
     * once whichever one is used.
     */
    public ExtraChargesCard(Context context) {
        this(context, null);
    }

    public ExtraChargesCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraChargesCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = inflate(getContext(), R.layout.view_extra_charges_card, this);
        // Binding has to follow inflation, because the text views exist only once the layout is
        // attached; without it both setters would dereference null fields.
        ViewBinder.bind(this, view);
    }

    public void setOutsideUsageGbp(String value) {
        outsideUsageGbp.setText(value);
    }

    public void setNumberOfExtraCharges(String value) {
        numberOfExtraCharges.setText(value);
    }
}
