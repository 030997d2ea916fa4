/*
 * Connects the activity's six view fields to views looked up by id inside a source view, and
 * disconnects them again on unbind. Each lookup goes through findRequiredView with the expected
 * class and a description naming the field being filled. unbind can run once per binding.
 */
package uk.co.ee.myee.settings;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import core.LoadingSectionView;
import core.ViewBindings;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;

public class NotificationsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where clearing it makes a second unbind fail.
   */
  private NotificationsActivity target;

  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;
    target.rootLayout = ViewBindings.findRequiredView(source, R.id.root_layout,
      "field 'rootLayout'", CoordinatorLayout.class);
    target.toolbar = ViewBindings.findRequiredView(source, R.id.toolbar,
      "field 'toolbar'", ConfigurableToolbarView.class);
    target.imiPushNotificationSection = ViewBindings.findRequiredView(source,
      R.id.imi_push_notifications_section, "field 'imiPushNotificationSection'", LoadingSectionView.class);
    target.imiPushNotificationToggle = ViewBindings.findRequiredView(source,
      R.id.imi_push_notifications_toggle, "field 'imiPushNotificationToggle'", SettingsUnderlinedSwitchView.class);
    target.chatPushNotificationSection = ViewBindings.findRequiredView(source,
      R.id.chat_push_notifications_section, "field 'chatPushNotificationSection'", LoadingSectionView.class);
    target.chatPushNotificationToggle = ViewBindings.findRequiredView(source,
      R.id.chat_push_notifications_toggle, "field 'chatPushNotificationToggle'", SettingsUnderlinedSwitchView.class);
  }

  @Override
  public final void unbind() {
    NotificationsActivity target = this.target;
    // The target reference is cleared before the fields, so any later unbind call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the activity holding no references to the views once the
    // binding is released.
    target.rootLayout = null;
    target.toolbar = null;
    target.imiPushNotificationSection = null;
    target.imiPushNotificationToggle = null;
    target.chatPushNotificationSection = null;
    target.chatPushNotificationToggle = null;
  }
}
