/*
 * Generated ButterKnife binder for AddSmartBenefitActivity. The constructor looks up each
 * annotated view in the source hierarchy, casts it and stores it into the activity. It also
 * attaches debounced click listeners to the two global buttons. unbind clears the target first, so
 * it can run only once, and then nulls every field and listener it set.
 */
package uk.co.ee.myee.smartbenefits.addsmartbenefit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.makeFragmentName;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

/**
 * Binds the activity's views by id and wires the two global buttons to their click handlers.
 * unbind undoes all of it.
 */
public class AddSmartBenefitActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private AddSmartBenefitActivity target;

  /**
   * Both button views are kept so unbind can remove their listeners after the activity fields are
   * cleared.
   */
  private View globalConfirmButtonView;

  private View globalCancelButtonView;

  public AddSmartBenefitActivity_ViewBinding(final AddSmartBenefitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so
    // layout changes fail at bind time.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.benefit_card, "field 'cardView'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.helpIcon = Utils.findRequiredViewAsType(source, R.id.help_icon, "field 'helpIcon'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.availableButton = Utils.findRequiredViewAsType(source, R.id.available_button, "field 'availableButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.pendingText = Utils.findRequiredViewAsType(source, R.id.pending, "field 'pendingText'", TextView.class);
    // stateLayout is bound as makeFragmentName, so the view behind benefit_card_state_layout must
    // be of that type.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.benefit_card_state_layout, "field 'stateLayout'", makeFragmentName.class);
    target.globalTitle = Utils.findRequiredViewAsType(source, R.id.global_title, "field 'globalTitle'", TextView.class);
    target.swapEligibilityMessage = Utils.findRequiredViewAsType(source, R.id.swap_eligibility_message, "field 'swapEligibilityMessage'", TextView.class);
    target.warningMessage = Utils.findRequiredViewAsType(source, R.id.warning_message, "field 'warningMessage'", TextView.class);
    // These two buttons are found first and then cast, because the same view also needs a click
    // listener. The description names both the field and the method so that a failure message
    // points at both.
    view = Utils.findRequiredView(source, R.id.global_confirm_button, "field 'globalConfirmButton' and method 'onConfirmCtaClick'");
    target.globalConfirmButton = Utils.castView(view, R.id.global_confirm_button, "field 'globalConfirmButton'", Button.class);
    globalConfirmButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so double taps don't open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmCtaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.global_cancel_button, "field 'globalCancelButton' and method 'onCancelCtaClick'");
    target.globalCancelButton = Utils.castView(view, R.id.global_cancel_button, "field 'globalCancelButton'", Button.class);
    globalCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelCtaClick();
      }
    });
  }

  @Override
  public final void unbind() {
    AddSmartBenefitActivity target = this.target;
    // A second unbind throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.toolbar = null;
    target.cardView = null;
    target.title = null;
    target.helpIcon = null;
    target.logo = null;
    target.description = null;
    target.availableButton = null;
    target.cancelButton = null;
    target.pendingText = null;
    target.stateLayout = null;
    target.globalTitle = null;
    target.swapEligibilityMessage = null;
    target.warningMessage = null;
    target.globalConfirmButton = null;
    target.globalCancelButton = null;

    // Clearing the listeners drops their references to the activity.
    globalConfirmButtonView.setOnClickListener(null);
    globalConfirmButtonView = null;
    globalCancelButtonView.setOnClickListener(null);
    globalCancelButtonView = null;
  }
}
