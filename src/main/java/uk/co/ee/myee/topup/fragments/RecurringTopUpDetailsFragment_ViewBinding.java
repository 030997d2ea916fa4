/*
 * Connects a RecurringTopUpDetailsFragment to its inflated layout. The constructor looks up each
 * required view by id and writes it into the fragment's fields, then attaches debounced click
 * listeners to the three call-to-action views that forward to the fragment's handler methods.
 * unbind undoes this by nulling the fragment's fields and detaching those listeners. Bindings can
 * be cleared only once, because a second unbind call throws IllegalStateException.
 */
package uk.co.ee.myee.topup.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.FragmentManager$4;
import o.makeFragmentName;

import uk.co.ee.myee.R;

public class RecurringTopUpDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null value here means the
   * bindings have already been released.
   */
  private RecurringTopUpDetailsFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still reach the view and detach its
   * listener after the target reference has been dropped.
   */
  private View topUpCtaView;

  private View amendCtaView;

  private View cancelCtaView;

  public RecurringTopUpDetailsFragment_ViewBinding(final RecurringTopUpDetailsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or has another type, and
    // the description string names the field in that error.
    target.rootWrapper = Utils.findRequiredViewAsType(source, R.id.rootWrapper, "field 'rootWrapper'", RelativeLayout.class);
    target.nextPaymentDateWrapper = Utils.findRequiredViewAsType(source, R.id.nextPaymentDateWrapper, "field 'nextPaymentDateWrapper'", RelativeLayout.class);
    target.nextPaymentDateDivider = Utils.findRequiredView(source, R.id.nextPaymentDateDivider, "field 'nextPaymentDateDivider'");
    // The field stateLayout is filled from the id rootStateLayout and typed as makeFragmentName,
    // so the layout's view at that id must be of that class.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.rootStateLayout, "field 'stateLayout'", makeFragmentName.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequency'", TextView.class);
    target.frequencyLabel = Utils.findRequiredViewAsType(source, R.id.frequencyLabel, "field 'frequencyLabel'", TextView.class);
    target.recurringAmount = Utils.findRequiredViewAsType(source, R.id.recurringAmount, "field 'recurringAmount'", TextView.class);
    target.recurringAmountLabel = Utils.findRequiredViewAsType(source, R.id.recurringAmountLabel, "field 'recurringAmountLabel'", TextView.class);
    target.nextPaymentDate = Utils.findRequiredViewAsType(source, R.id.nextPaymentDate, "field 'nextPaymentDate'", TextView.class);
    target.nextPaymentDateLabel = Utils.findRequiredViewAsType(source, R.id.nextPaymentDateLabel, "field 'nextPaymentDateLabel'", TextView.class);
    target.paymentCardImg = Utils.findRequiredViewAsType(source, R.id.paymentCardImg, "field 'paymentCardImg'", ImageView.class);
    target.cardInfoLabel = Utils.findRequiredViewAsType(source, R.id.cardInfoLabel, "field 'cardInfoLabel'", TextView.class);
    target.paymentCardDigits = Utils.findRequiredViewAsType(source, R.id.paymentCardDigits, "field 'paymentCardDigits'", TextView.class);
    // The field and id names differ here: paymentCardExpiresLabel comes from
    // paymentCardExpireDate, while paymentCardExpiredLabel on the next line comes from
    // paymentCardExpired.
    target.paymentCardExpiresLabel = Utils.findRequiredViewAsType(source, R.id.paymentCardExpireDate, "field 'paymentCardExpiresLabel'", TextView.class);
    target.paymentCardExpiredLabel = Utils.findRequiredViewAsType(source, R.id.paymentCardExpired, "field 'paymentCardExpiredLabel'", TextView.class);
    View view;
    // The view is fetched untyped first so the same reference can be cast into the field, stored
    // for unbind and given the listener. The description names both the field and the method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.topUpCta, "field 'topUpCta' and method 'onTopUpCtaClick'");
    target.topUpCta = Utils.castView(view, R.id.topUpCta, "field 'topUpCta'", Button.class);
    topUpCtaView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onTopUpCtaClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTopUpCtaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.amendRecurringTopUpCta, "field 'amendRecurringTopUpCta' and method 'onAmendRecurringTopUpCtaClick'");
    // Amend and cancel are cast to FragmentManager$4 rather than Button, so those layout views
    // must be of that class or the cast fails at bind time.
    target.amendRecurringTopUpCta = Utils.castView(view, R.id.amendRecurringTopUpCta, "field 'amendRecurringTopUpCta'", FragmentManager$4.class);
    amendCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAmendRecurringTopUpCtaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelRecurringTopUpCta, "field 'cancelRecurringTopUpCta' and method 'onCancelRecurringTopUpCtaClick'");
    target.cancelRecurringTopUpCta = Utils.castView(view, R.id.cancelRecurringTopUpCta, "field 'cancelRecurringTopUpCta'", FragmentManager$4.class);
    cancelCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelRecurringTopUpCtaClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecurringTopUpDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a repeated call reaches the guard above instead of
    // nulling fields twice.
    this.target = null;

    target.rootWrapper = null;
    target.nextPaymentDateWrapper = null;
    target.nextPaymentDateDivider = null;
    target.stateLayout = null;
    target.frequency = null;
    target.frequencyLabel = null;
    target.recurringAmount = null;
    target.recurringAmountLabel = null;
    target.nextPaymentDate = null;
    target.nextPaymentDateLabel = null;
    target.paymentCardImg = null;
    target.cardInfoLabel = null;
    target.paymentCardDigits = null;
    target.paymentCardExpiresLabel = null;
    target.paymentCardExpiredLabel = null;
    target.topUpCta = null;
    target.amendRecurringTopUpCta = null;
    target.cancelRecurringTopUpCta = null;

    // The anonymous listeners capture the fragment, so leaving them attached would keep the
    // fragment reachable from views that outlive it.
    topUpCtaView.setOnClickListener(null);
    topUpCtaView = null;
    amendCtaView.setOnClickListener(null);
    amendCtaView = null;
    cancelCtaView.setOnClickListener(null);
    cancelCtaView = null;
  }
}
