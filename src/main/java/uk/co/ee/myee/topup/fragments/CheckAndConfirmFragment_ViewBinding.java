/*
 * Wires CheckAndConfirmFragment to its layout. The constructor looks up thirteen views in source
 * and stores each one in a field of the fragment. It attaches debounced click listeners to six of
 * those views and keeps these six in its own fields. unbind reverses this once: it nulls the
 * fragment's fields and removes the six listeners, and a second call throws.
 */
package uk.co.ee.myee.topup.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.FragmentManagerState;

import uk.co.ee.myee.R;

/**
 * Binds the fragment's views and click handlers from the inflated layout. unbind undoes every
 * binding made here.
 */
public class CheckAndConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind. Its null value is what marks the
   * bindings as already cleared.
   */
  private CheckAndConfirmFragment target;
  /**
   * These six views are kept only so unbind can detach their click listeners. The fragment's own
   * fields are nulled before that happens.
   */
  private View viewChangeTopUpCta;
  private View viewUseOtherCardCta;
  private View viewAddNewCardCta;
  private View viewMakePaymentButton;
  private View viewAddCardButton;
  private View viewUseAnotherCardButton;

  /**
   * Every id looked up here must exist in source with a compatible type. If a view is missing or
   * of the wrong type, the Butterknife helpers throw IllegalStateException, and the description
   * string names the field in the message. Binding then stops part way through.
   */
  public CheckAndConfirmFragment_ViewBinding(final CheckAndConfirmFragment target, View source) {
    this.target = target;
    target.cardInvalidTextView = Utils.findRequiredViewAsType(source, R.id.cardInvalidTextView, "field 'cardInvalidTextView'", TextView.class);
    target.yourCardTextView = Utils.findRequiredViewAsType(source, R.id.yourCardTextView, "field 'yourCardTextView'", TextView.class);
    target.yourTopUpTextView = Utils.findRequiredViewAsType(source, R.id.yourTopUpTextView, "field 'yourTopUpTextView'", TextView.class);
    // One lookup serves both the field and the click handler. The view is kept in a field so
    // unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.changeTopUpCta, "field 'changeTopUpCta' and method 'onChangeTopUpCtaClick'");
    // The cast happens after the lookup, so a view with this id that is not a FragmentManagerState
    // fails here rather than in findRequiredView.
    target.changeTopUpCta = Utils.castView(view, R.id.changeTopUpCta, "field 'changeTopUpCta'", FragmentManagerState.class);
    this.viewChangeTopUpCta = view;
    // The anonymous listener captures the final target parameter, not this.target. It keeps a
    // reference to the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onChangeTopUpCtaClick();
      }
    });
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.cardImageView, "field 'cardImageView'", ImageView.class);
    target.cardDigitsTextView = Utils.findRequiredViewAsType(source, R.id.cardDigitsTextView, "field 'cardDigitsTextView'", TextView.class);
    target.dateExpiredTextView = Utils.findRequiredViewAsType(source, R.id.dateExpiredTextView, "field 'dateExpiredTextView'", TextView.class);
    target.dateExpiresTextView = Utils.findRequiredViewAsType(source, R.id.dateExpiresTextView, "field 'dateExpiresTextView'", TextView.class);
    // Two views lead to the same handler: a click on useOtherCardCta or on useAnotherCardButton
    // both end in onUseAnotherCardClick.
    View view2 = Utils.findRequiredView(source, R.id.useOtherCardCta, "field 'useOtherCardCta' and method 'onUseAnotherCardClick'");
    target.useOtherCardCta = Utils.castView(view2, R.id.useOtherCardCta, "field 'useOtherCardCta'", FragmentManagerState.class);
    this.viewUseOtherCardCta = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onUseAnotherCardClick();
      }
    });
    // addNewCardCta and addCardButton both call onAddCardClicked, so the fragment cannot tell from
    // the callback which one was pressed.
    View view3 = Utils.findRequiredView(source, R.id.addNewCardCta, "field 'addNewCardCta' and method 'onAddCardClicked'");
    target.addNewCardCta = Utils.castView(view3, R.id.addNewCardCta, "field 'addNewCardCta'", FragmentManagerState.class);
    this.viewAddNewCardCta = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onAddCardClicked();
      }
    });
    // The only binding that calls onMakePaymentClick. It casts to Button, not
    // FragmentManagerState.
    View view4 = Utils.findRequiredView(source, R.id.makePaymentButton, "field 'makePaymentButton' and method 'onMakePaymentClick'");
    target.makePaymentButton = Utils.castView(view4, R.id.makePaymentButton, "field 'makePaymentButton'", Button.class);
    this.viewMakePaymentButton = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onMakePaymentClick();
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.addCardButton, "field 'addCardButton' and method 'onAddCardClicked'");
    target.addCardButton = Utils.castView(view5, R.id.addCardButton, "field 'addCardButton'", Button.class);
    this.viewAddCardButton = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onAddCardClicked();
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.useAnotherCardButton, "field 'useAnotherCardButton' and method 'onUseAnotherCardClick'");
    target.useAnotherCardButton = Utils.castView(view6, R.id.useAnotherCardButton, "field 'useAnotherCardButton'", Button.class);
    this.viewUseAnotherCardButton = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.onUseAnotherCardClick();
      }
    });
  }

  @Override // butterknife.Unbinder
  public final void unbind() {
    // The target is read into a local so the field can be cleared before the fragment's fields are
    // nulled.
    CheckAndConfirmFragment target2 = this.target;
    if (target2 != null) {
      // Clearing target first means a repeated unbind reaches the throw below instead of touching
      // views that are already null.
      this.target = null;
      target2.cardInvalidTextView = null;
      target2.yourCardTextView = null;
      target2.yourTopUpTextView = null;
      target2.changeTopUpCta = null;
      target2.cardImageView = null;
      target2.cardDigitsTextView = null;
      target2.dateExpiredTextView = null;
      target2.dateExpiresTextView = null;
      target2.useOtherCardCta = null;
      target2.addNewCardCta = null;
      target2.makePaymentButton = null;
      target2.addCardButton = null;
      target2.useAnotherCardButton = null;
      // Removing each listener drops the listener's captured reference to the fragment. The view
      // field is then cleared too.
      this.viewChangeTopUpCta.setOnClickListener(null);
      this.viewChangeTopUpCta = null;
      this.viewUseOtherCardCta.setOnClickListener(null);
      this.viewUseOtherCardCta = null;
      this.viewAddNewCardCta.setOnClickListener(null);
      this.viewAddNewCardCta = null;
      this.viewMakePaymentButton.setOnClickListener(null);
      this.viewMakePaymentButton = null;
      this.viewAddCardButton.setOnClickListener(null);
      this.viewAddCardButton = null;
      this.viewUseAnotherCardButton.setOnClickListener(null);
      this.viewUseAnotherCardButton = null;
      return;
    }
    // Reached on any call after the first, because target is already null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
