/*
 * The constructor looks up each required view under source by resource id, casts it where the
 * field needs a concrete type, and stores it on the activity's fields. Four of these views also
 * get debounced click listeners that call back into the activity. The binding keeps its own
 * reference to each clickable view so that unbind can detach the listeners after the activity's
 * fields are gone. The target field doubles as the bound or cleared flag.
 */
package uk.co.ee.myee.familygifting.datagifting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ConfigurableToolbarView;
import app.StateLayout;

import uk.co.ee.myee.R;

/**
 * Binds the activity's views and click handlers. unbind undoes the binding and may run only
 * once.
 */
public class FamilyGiftingDataGiftingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private FamilyGiftingDataGiftingActivity target;

  /**
   * Kept separately because unbind nulls target.giftDataButton before it detaches this view's
   * listener.
   */
  private View giftDataCtaView;

  private View giftingHistoryLabelView;

  private View dataPickerButtonView;

  /**
   * The chevron has no activity field, so this reference is the only handle unbind has to reach
   * it.
   */
  private View giftingHistoryChevronView;

  public FamilyGiftingDataGiftingActivity_ViewBinding(FamilyGiftingDataGiftingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source, and the quoted description
    // names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootView'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
    target.containerToLayout = Utils.findRequiredView(source, R.id.data_gifting_user_to_layout, "field 'containerToLayout'");
    target.containerFromLayout = Utils.findRequiredView(source, R.id.data_gifting_user_from_layout, "field 'containerFromLayout'");
    target.allowanceRestartTextView = Utils.findRequiredViewAsType(source, R.id.txt_allowance_restart, "field 'allowanceRestartTextView'", TextView.class);
    target.dataChooserStateLayout = Utils.findRequiredViewAsType(source, R.id.data_section_wrapper, "field 'dataChooserStateLayout'", StateLayout.class);
    target.dataAmountTextView = Utils.findRequiredViewAsType(source, R.id.label_datagifting_data, "field 'dataAmountTextView'", TextView.class);
    // Looked up once as a plain View so that the same instance is both cast into giftDataButton
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.gift_data_cta, "field 'giftDataButton' and method 'onGiftDataButtonClick'");
    target.giftDataButton = Utils.castView(view, R.id.gift_data_cta, "field 'giftDataButton'", Button.class);
    giftDataCtaView = view;
    view.setOnClickListener(new FamilyGiftingDataGiftingActivity_ViewBinding$4(target));
    target.allowancesStateLayout = Utils.findRequiredViewAsType(source, R.id.allowances_restart_text_state_layout, "field 'allowancesStateLayout'", StateLayout.class);
    // The label and the chevron below route to onGiftingHistoryClick through two separate listener
    // instances.
    view = Utils.findRequiredView(source, R.id.gifting_history_label, "field 'giftingHistoryTextView' and method 'onGiftingHistoryClick'");
    target.giftingHistoryTextView = Utils.castView(view, R.id.gifting_history_label, "field 'giftingHistoryTextView'", TextView.class);
    giftingHistoryLabelView = view;
    view.setOnClickListener(new FamilyGiftingDataGiftingActivity_ViewBinding$2(target));
    view = Utils.findRequiredView(source, R.id.btn_data_picker, "field 'dataPickerButton' and method 'onDataPickerButtonClicked'");
    target.dataPickerButton = Utils.castView(view, R.id.btn_data_picker, "field 'dataPickerButton'", ImageButton.class);
    dataPickerButtonView = view;
    view.setOnClickListener(new FamilyGiftingDataGiftingActivity_ViewBinding$5(target));
    target.dataToGiftLabel = Utils.findRequiredViewAsType(source, R.id.label_data_to_gift, "field 'dataToGiftLabel'", TextView.class);
    // Only a listener is installed here, because the activity has no field for the chevron.
    view = Utils.findRequiredView(source, R.id.gifting_history_chevron, "method 'onGiftingHistoryClick'");
    giftingHistoryChevronView = view;
    view.setOnClickListener(new FamilyGiftingDataGiftingActivity_ViewBinding$1(target));
  }

  @Override
  public final void unbind() {
    FamilyGiftingDataGiftingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call fails at the check above instead of touching
    // already-nulled views.
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.containerToLayout = null;
    target.containerFromLayout = null;
    target.allowanceRestartTextView = null;
    target.dataChooserStateLayout = null;
    target.dataAmountTextView = null;
    target.giftDataButton = null;
    target.allowancesStateLayout = null;
    target.giftingHistoryTextView = null;
    target.dataPickerButton = null;
    target.dataToGiftLabel = null;

    // Removing each listener drops that listener's reference to the activity, so the detached
    // views no longer keep it alive.
    giftDataCtaView.setOnClickListener(null);
    giftDataCtaView = null;
    giftingHistoryLabelView.setOnClickListener(null);
    giftingHistoryLabelView = null;
    dataPickerButtonView.setOnClickListener(null);
    dataPickerButtonView = null;
    giftingHistoryChevronView.setOnClickListener(null);
    giftingHistoryChevronView = null;
  }
}
