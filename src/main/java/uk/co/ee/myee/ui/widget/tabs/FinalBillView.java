/*
 * Shows a final bill: icon, label, issue date, amount, payment message and three buttons inside a
 * container that can be hidden, plus a separate credits area. Each constructor inflates the same
 * layout into itself and binds the children to the annotated fields. Callers pass bill details to
 * setProperties, attach click listeners to the buttons and toggle parts through the visibility
 * setters, each of which hands its view to PackUtils.applyVisibility.
 */
package uk.co.ee.myee.ui.widget.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.FinalBillDetails;
import shared.BindView;
import shared.PackUtils;
import shared.ViewBinder;

public class FinalBillView extends LinearLayout {

    @BindView
    LinearLayout finalBillContainer;

    @BindView
    ImageView billIcon;

    @BindView
    TextView billLabel;

    @BindView
    TextView billIssueDate;

    @BindView
    TextView billAmount;

    @BindView
    TextView billPaymentMessage;

    @BindView
    Button billSeeBill;

    @BindView
    Button billMakePayment;
    @BindView
    Button billCurrentUsage;

    @BindView
    View creditsContainer;

    public FinalBillView(final Context context) {
        super(context);
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this one and bind finds the children under it.
        final View view = inflate(getContext(), 0x7f04004c, this);
        ViewBinder.bind(this, view);
    }

    public FinalBillView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final View view = inflate(getContext(), 0x7f04004c, this);
        ViewBinder.bind(this, view);
    }

    public FinalBillView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final View view = inflate(getContext(), 0x7f04004c, this);
        ViewBinder.bind(this, view);
    }

    public void setProperties(final FinalBillDetails finalBillDetails) {

        // A null argument leaves every widget as it is.
        if(finalBillDetails == null){
            return;
        }

        // Each text is written only when its has-check passes; otherwise the widget keeps whatever
        // text it held before, so reusing the view with sparser details leaves earlier values
        // showing.
        if(finalBillDetails.hasIssueDate()){
            billIssueDate.setText(finalBillDetails.getIssueDate());
        }

        if(finalBillDetails.hasLabel()){
            billLabel.setText(finalBillDetails.getLabel());
        }
        if(finalBillDetails.hasAmount()){
            billAmount.setText(finalBillDetails.getAmount());
        }
        if(finalBillDetails.hasPaymentMessage() ){
            billPaymentMessage.setText(finalBillDetails.getPaymentMessage());
        }

        if(finalBillDetails.hasSeeBill()){
            billSeeBill.setText(finalBillDetails.getSeeBillText());
        }

    }

    public void setCreditsContainerVisibility(final boolean visible){
        PackUtils.applyVisibility(visible, creditsContainer);
    }

    public void setOnClickMakePayment(OnClickListener listener) {
        billMakePayment.setOnClickListener(listener);
    }
    public void setOnClickSeeBill(OnClickListener listener) {
        billSeeBill.setOnClickListener(listener);
    }
    public void setOnClickCurrentUsage(OnClickListener listener) {
        billCurrentUsage.setOnClickListener(listener);
    }

    /**
     * This overloads View.setVisibility(int) rather than overriding it, and toggles
     * finalBillContainer instead of the view itself.
     */
    public void setVisibility(boolean visible) {
        PackUtils.applyVisibility(visible, finalBillContainer);
    }

    public void setMakePaymentVisibility(boolean visible) {
        PackUtils.applyVisibility(visible, billMakePayment);
    }

    public void setCurrentUsageVisibility(boolean visible) {
        PackUtils.applyVisibility(visible, billCurrentUsage);
    }
}
