/*
 * Connects the network-permissions activity to its layout. The constructor looks up each view by
 * id in the given root, stores it in the activity's fields, and attaches click listeners. Each
 * logging choice (on, thirty days, off, while using the app) can then be picked by tapping either
 * its radio button or its container row. Every view that receives a listener is also kept here, so
 * that unbind can detach that listener later. unbind may run once; after it the activity's view
 * fields are null, and a second call throws.
 */
package uk.co.ee.myee.netlogger;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shared.PermissionMessageView;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class NetworkPermissionsActivity_ViewBinding implements Unbinder {
  private NetworkPermissionsActivity target;

  /**
   * Kept only so that unbind can clear their listeners; of the container rows, only
   * whileUsingAppContainer is also stored on the activity.
   */
  private View loggingOnRadioButtonView;

  private View thirtyDaysRadioButtonView;

  private View loggingOffRadioButtonView;

  private View whileUsingAppContainerView;

  private View whileUsingAppButtonView;

  private View loggingOnContainerView;

  private View thirtyDaysContainerView;

  private View loggingOffContainerView;

  public NetworkPermissionsActivity_ViewBinding(final NetworkPermissionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if source lacks the id or if the view
    // has the wrong type, so the layout must contain every id below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
    target.loggingOnText = Utils.findRequiredViewAsType(source, R.id.logging_on_info, "field 'loggingOnText'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the same
    // instance feeds the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.logging_on_radio_button, "field 'loggingOnRadioButton' and method 'enableLogging'");
    target.loggingOnRadioButton = Utils.castView(view, R.id.logging_on_radio_button, "field 'loggingOnRadioButton'", RadioButton.class);
    loggingOnRadioButtonView = view;
    view.setOnClickListener(new NetworkPermissionsActivity_ViewBinding$3(target));
    target.thirtyDaysText = Utils.findRequiredViewAsType(source, R.id.thirty_days_info, "field 'thirtyDaysText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.thirty_days_radio_button, "field 'thirtyDaysRadioButton' and method 'enableLoggingForThirtyDays'");
    target.thirtyDaysRadioButton = Utils.castView(view, R.id.thirty_days_radio_button, "field 'thirtyDaysRadioButton'", RadioButton.class);
    thirtyDaysRadioButtonView = view;
    view.setOnClickListener(new NetworkPermissionsActivity_ViewBinding$5(target));
    target.loggingOffText = Utils.findRequiredViewAsType(source, R.id.logging_off_info, "field 'loggingOffText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logging_off_radio_button, "field 'loggingOffRadioButton' and method 'disableLogging'");
    target.loggingOffRadioButton = Utils.castView(view, R.id.logging_off_radio_button, "field 'loggingOffRadioButton'", RadioButton.class);
    loggingOffRadioButtonView = view;
    view.setOnClickListener(new NetworkPermissionsActivity_ViewBinding$1(target));
    // The container is stored untyped, so no cast is needed; it and the button below call the same
    // activity method through separate listener instances.
    view = Utils.findRequiredView(source, R.id.while_using_app_container, "field 'whileUsingAppContainer' and method 'enableLoggingForWhileUsingTheApp'");
    target.whileUsingAppContainer = view;
    whileUsingAppContainerView = view;
    view.setOnClickListener(new NetworkPermissionsActivity_ViewBinding$4(target));
    view = Utils.findRequiredView(source, R.id.while_using_app_button, "field 'whileUsingAppButton' and method 'enableLoggingForWhileUsingTheApp'");
    target.whileUsingAppButton = Utils.castView(view, R.id.while_using_app_button, "field 'whileUsingAppButton'", RadioButton.class);
    whileUsingAppButtonView = view;
    view.setOnClickListener(new NetworkPermissionsActivity_ViewBinding$2(target));
    // These three are looked up without a type check and are stored as plain View.
    target.whileUsingAppTitle = Utils.findRequiredView(source, R.id.while_using_app_title, "field 'whileUsingAppTitle'");
    target.whileUsingAppInfo = Utils.findRequiredView(source, R.id.while_using_app_info, "field 'whileUsingAppInfo'");
    target.getWhileUsingAppSeparator = Utils.findRequiredView(source, R.id.while_using_app_separator, "field 'getWhileUsingAppSeparator'");
    target.permissionDeniedExplanationMessage = Utils.findRequiredViewAsType(source, R.id.permission_denied_explanation_message, "field 'permissionDeniedExplanationMessage'", PermissionMessageView.class);
    // These container rows are not activity fields; they only forward clicks to the same methods
    // as the matching radio buttons.
    view = Utils.findRequiredView(source, R.id.logging_on_container, "method 'enableLogging'");
    loggingOnContainerView = view;
    view.setOnClickListener(new NetworkPermissionsActivity_ViewBinding$6(target));
    view = Utils.findRequiredView(source, R.id.thirty_days_container, "method 'enableLoggingForThirtyDays'");
    thirtyDaysContainerView = view;
    view.setOnClickListener(new NetworkPermissionsActivity_ViewBinding$8(target));
    view = Utils.findRequiredView(source, R.id.logging_off_container, "method 'disableLogging'");
    loggingOffContainerView = view;
    view.setOnClickListener(new NetworkPermissionsActivity_ViewBinding$9(target));
  }

  @Override
  public final void unbind() {
    // Clearing target before the rest of the work makes any later unbind call throw instead of
    // running twice.
    NetworkPermissionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views, so code that reads these fields after unbind sees
    // null.
    target.toolbar = null;
    target.loggingOnText = null;
    target.loggingOnRadioButton = null;
    target.thirtyDaysText = null;
    target.thirtyDaysRadioButton = null;
    target.loggingOffText = null;
    target.loggingOffRadioButton = null;
    target.whileUsingAppContainer = null;
    target.whileUsingAppButton = null;
    target.whileUsingAppTitle = null;
    target.whileUsingAppInfo = null;
    target.getWhileUsingAppSeparator = null;
    target.permissionDeniedExplanationMessage = null;

    // Each listener holds the activity, so it is detached first, and then the stored view is
    // released.
    loggingOnRadioButtonView.setOnClickListener(null);
    loggingOnRadioButtonView = null;
    thirtyDaysRadioButtonView.setOnClickListener(null);
    thirtyDaysRadioButtonView = null;
    loggingOffRadioButtonView.setOnClickListener(null);
    loggingOffRadioButtonView = null;
    whileUsingAppContainerView.setOnClickListener(null);
    whileUsingAppContainerView = null;
    whileUsingAppButtonView.setOnClickListener(null);
    whileUsingAppButtonView = null;
    loggingOnContainerView.setOnClickListener(null);
    loggingOnContainerView = null;
    thirtyDaysContainerView.setOnClickListener(null);
    thirtyDaysContainerView = null;
    loggingOffContainerView.setOnClickListener(null);
    loggingOffContainerView = null;
  }
}
