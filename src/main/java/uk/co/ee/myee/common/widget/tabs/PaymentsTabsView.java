/*
 * Shows a payments panel inflated from payment_layout_bottom_tabs: an icon, a heading, a message,
 * an optional device payment message, and payment-history and direct-debit buttons. setViewModel
 * reads a createEventForHost model and fills the views. It passes two boolean flags, each with its
 * matching button, to KeyboardAndSnackbarHelper.onTransact, and uses the same flags to choose the
 * button backgrounds. As in FinalBillView, call setClickListener before setViewModel, or the
 * button handlers are not attached.
 */
package uk.co.ee.myee.common.widget.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import o.FragmentState$1;
import o.createEventForHost;
import o.KeyboardAndSnackbarHelper;
import o.getAllNodes;
import o.setPrimaryItem;

import uk.co.ee.myee.R;

public class PaymentsTabsView extends LinearLayout {

    @BindView
    ImageView imgIcon;

    @BindView
    TextView txtHeading;

    @BindView
    TextView txtMessage;

    @BindView
    TextView devicePaymentMessageTextView;

    @BindView
    Button btnPaymentHistory;

    @BindView
    Button btnDirectDebit;

    public getAllNodes clickListener;

    public PaymentsTabsView (Context context) {
        super(context);
        View view = inflate(getContext(), R.layout.payment_layout_bottom_tabs, this);
        ButterKnife.getDefaultImpl(this, view);
    }

    public PaymentsTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.payment_layout_bottom_tabs, this);
        ButterKnife.getDefaultImpl(this, view);
    }

    public PaymentsTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(getContext(), R.layout.payment_layout_bottom_tabs, this);
        ButterKnife.getDefaultImpl(this, view);
    }

    public void setClickListener(getAllNodes clickListener) {
        this.clickListener = clickListener;
    }

    public void setViewModel(createEventForHost paymentTabsViewViewModel) {
        imgIcon.setImageResource(paymentTabsViewViewModel.getOnBackPressedDispatcher);
        txtHeading.setText(paymentTabsViewViewModel.onBackPressed);
        txtMessage.setText(paymentTabsViewViewModel.getViewModelStore);
        // A null device message leaves this view's visibility and text unchanged; a non-null one
        // makes it visible.
        if(paymentTabsViewViewModel.onCreate != null) {
            devicePaymentMessageTextView.setVisibility(VISIBLE);
            devicePaymentMessageTextView.setText(paymentTabsViewViewModel.onCreate);
        }

        KeyboardAndSnackbarHelper.onTransact(paymentTabsViewViewModel.ComponentActivity$NonConfigurationInstances, btnPaymentHistory);
        KeyboardAndSnackbarHelper.onTransact(paymentTabsViewViewModel.onStateChanged, btnDirectDebit);

        // Both handlers are built from this view alone. With no listener set, neither button gets
        // a handler.
        if (clickListener != null) {
            btnPaymentHistory.setOnClickListener(new FragmentState$1(this));
            btnDirectDebit.setOnClickListener(new setPrimaryItem(this));
        }

      // Only the backgrounds of flagged buttons change. With both flags true, history turns yellow
      // and direct debit white. With only the direct-debit flag true, direct debit turns yellow
      // and history keeps its current background. With neither flag true, both keep theirs.
      if(paymentTabsViewViewModel.onStateChanged && paymentTabsViewViewModel.ComponentActivity$NonConfigurationInstances) {
        btnPaymentHistory.setBackgroundResource(R.drawable.button_yellow);
        btnDirectDebit.setBackgroundResource(R.drawable.button_white);
      } else if(paymentTabsViewViewModel.onStateChanged) {
        btnDirectDebit.setBackgroundResource(R.drawable.button_yellow);
      } else if(paymentTabsViewViewModel.ComponentActivity$NonConfigurationInstances) {
        btnPaymentHistory.setBackgroundResource(R.drawable.button_yellow);
      }
    }
}
