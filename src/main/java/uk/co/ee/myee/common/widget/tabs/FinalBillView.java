/*
 * Shows one final bill as a card built from the final_bill_view layout, whose view fields
 * FinalBillView_ViewBinding assigns by resource id. Each constructor inflates that layout into
 * this view and passes the result to ButterKnife.getDefaultImpl. Callers then call setViewModel
 * with a createEventForHost model, which copies its texts, image resource and flags onto the views
 * and attaches the button handlers. Call setClickListener before setViewModel, because
 * setViewModel attaches handlers only when clickListener is non-null at the moment it runs.
 */
package uk.co.ee.myee.common.widget.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import o.createEventForHost;
import o.destroyItem;
import o.KeyboardAndSnackbarHelper;
import o.getAllNodes;
import o.isViewFromObject;
import o.restoreState;

import uk.co.ee.myee.R;

public class FinalBillView extends ConstraintLayout {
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
    ConstraintLayout creditsContainer;

    @BindView
    TextView billIssueDayTextView;

    @BindView
    ImageView finalBillImageView;

    /**
     * This field is public and is only read in setViewModel, as a null check. The button handlers
     * are built from this view, not from the listener itself.
     */
    public getAllNodes clickListener;

    public FinalBillView(Context context) {
        super(context);
        View view = inflate(getContext(), R.layout.final_bill_view, this);
        ButterKnife.getDefaultImpl(this, view);
    }

    public FinalBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.final_bill_view, this);
        ButterKnife.getDefaultImpl(this, view);
    }

    public FinalBillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(getContext(), R.layout.final_bill_view, this);
        ButterKnife.getDefaultImpl(this, view);
    }

    /**
     * If setViewModel already ran while the listener was null, no handler was attached, so setting
     * a listener now wires nothing until setViewModel runs again.
     */
    public void setClickListener(getAllNodes clickListener) {
        this.clickListener = clickListener;
    }

    public void setViewModel(createEventForHost finalBillViewModel) {
        // The three optional texts can only be made visible here. A null value leaves that view's
        // visibility and text as they were.
        if (finalBillViewModel.cancel != null) {
            billIssueDayTextView.setVisibility(VISIBLE);
            billIssueDayTextView.setText(finalBillViewModel.cancel);
        }

        if (finalBillViewModel.asInterface != null) {
            billIssueDate.setVisibility(VISIBLE);
            billIssueDate.setText(finalBillViewModel.asInterface);
        }

        if (finalBillViewModel.getLastCustomNonConfigurationInstance != null) {
            billPaymentMessage.setVisibility(VISIBLE);
            billPaymentMessage.setText(finalBillViewModel.getLastCustomNonConfigurationInstance);
        }

        // The label, amount and See bill texts are set on every call, whatever their value.
        billLabel.setText(finalBillViewModel.ComponentActivity);
        billAmount.setText(finalBillViewModel.getDefaultImpl);
        billSeeBill.setText(finalBillViewModel.getLifecycle);
        KeyboardAndSnackbarHelper.onTransact(finalBillViewModel.run, creditsContainer);
        KeyboardAndSnackbarHelper.onTransact(finalBillViewModel.onRetainNonConfigurationInstance, billCurrentUsage);
        KeyboardAndSnackbarHelper.onTransact(finalBillViewModel.getSavedStateRegistry, billMakePayment);

        finalBillImageView.setImageResource(finalBillViewModel.getDefaultViewModelProviderFactory);

        if(clickListener != null) {
            billMakePayment.setOnClickListener(new destroyItem(this));
            billSeeBill.setOnClickListener(new restoreState(this));
            // Unlike the other two handlers, the current-usage handler also receives the model
            // passed to this call.
            billCurrentUsage.setOnClickListener(new isViewFromObject(this, finalBillViewModel));
        }
    }
}
