/*
 * Notification settings screen with an IMI push toggle and a chat push toggle. onCreate binds the
 * views, ties chat section state, toggle state, the chat confirmation dialog and errors to the
 * view model's LiveData streams, then attaches the IMI and chat presenters to the inner view
 * classes and starts loading the IMI preference. The settingChanging flag is shared by
 * ImiToggleListener, the view callbacks and ImiTurnOffDialogListener: code sets it before changing
 * the IMI toggle, so the listener tells programmatic changes from user ones. View-model errors go
 * to snackbar, and presenter failures go to errorSnackbar.
 */
package uk.co.ee.myee.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;

import core.BaseActivity;
import core.ChatErrorSnackbarModel;
import core.ChatPresenter;
import core.ChatSettingsModel;
import core.ChatToggleListener;
import core.ChatView;
import core.ConfirmationDialogFragment;
import core.ConfirmationDialogModel;
import core.DialogState;
import core.ErrorModel;
import core.ErrorSnackbarModel;
import core.FragmentUtils;
import core.ImiDisableErrorSnackbarModel;
import core.ImiEnableErrorSnackbarModel;
import core.ImiLoadErrorSnackbarModel;
import core.ImiPresenter;
import core.ImiView;
import core.InjectViewModel;
import core.Injected;
import core.LoadingSectionView;
import core.NotificationSettingsEvents;
import core.NotificationsDialogHelper;
import core.NotificationsViewModel;
import core.SectionState;
import core.SectionViews;
import core.TariffType;
import core.ToolbarConfig;
import core.UiUtils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;

/**
 * Activity that displays settings related to notifications
 */
public class NotificationsActivity extends BaseActivity {

  /**
   * The dialogState observer uses this tag both to avoid adding a second chat dialog and to find
   * the one to dismiss.
   */
  private static final String CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG =
      "CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG";
  private static final String KEY_TARIFF_TYPE = "TARIFF_TYPE";

  /**
   * The tariff type travels as an intent extra under KEY_TARIFF_TYPE.
   */
  public static Intent newIntent(Context context, TariffType tariffType) {
    return new Intent(context, NotificationsActivity.class)
        .putExtra(KEY_TARIFF_TYPE, tariffType);
  }

  @BindView(R.id.root_layout)
  CoordinatorLayout rootLayout;

  @BindView(R.id.toolbar)
  ConfigurableToolbarView toolbar;

  @BindView(R.id.imi_push_notifications_section)
  LoadingSectionView imiPushNotificationSection;

  @BindView(R.id.imi_push_notifications_toggle)
  SettingsUnderlinedSwitchView imiPushNotificationToggle;

  @BindView(R.id.chat_push_notifications_section)
  LoadingSectionView chatPushNotificationSection;

  @BindView(R.id.chat_push_notifications_toggle)
  SettingsUnderlinedSwitchView chatPushNotificationToggle;

  @Injected
  public ImiPresenter imiPresenter;

  @Injected
  public ChatPresenter chatPresenter;

  @Injected
  public NotificationsDialogHelper dialogHelper;

  // True while the IMI toggle is changed from code, so its listener ignores the change.
  boolean settingChanging;

  @InjectViewModel(type = NotificationsViewModel.class)
  public NotificationsViewModel viewModel;

  @Injected
  public NotificationSettingsEvents chatSettings;

  /**
   * Holds presenter failures (IMI load, enable or disable, and chat errors). dismissErrorSnackbar
   * closes it only while it is on screen.
   */
  private Snackbar errorSnackbar;
  /**
   * Holds view-model errors and chat section load failures. Each new one dismisses the previous
   * one before replacing the reference.
   */
  private Snackbar snackbar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Every lifecycle override reports to Callback before calling super.
    Callback.onCreate(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notifications);

    // Binding must come after setContentView, so the @BindView fields are set before the toolbar
    // and toggles are used below.
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    UiUtils.setUpActionBar(getSupportActionBar());

    ToolbarConfig.Builder toolbarConfig = new ToolbarConfig.Builder();
    toolbarConfig.title = getString(R.string.settings_notificationsSettings_navBarTitle);
    // The title from the builder reaches the toolbar through the built ToolbarConfig's model.
    toolbar.cancel(new ToolbarConfig(toolbarConfig, (byte) 0).model);

    NotificationsActivity activity = this;

    // Registering the view model as a lifecycle observer lets it receive this activity's lifecycle
    // events.
    getLifecycle().addObserver(viewModel);

    // This stream carries the chat section's state. Loaded shows content and sets visibility from
    // settings.visible. Loading swaps in the spinner and keeps the section shown. Failed shows an
    // error snackbar and hides the section. Any other value, null included, changes nothing.
    viewModel.snackbar.observe(this, snackbarModel -> {
      if (snackbarModel instanceof SectionState.Loaded) {
        if (activity.snackbar != null) {
          activity.snackbar.dismiss();
        }
        ChatSettingsModel settings = (ChatSettingsModel) ((SectionState.Loaded) snackbarModel).data;
        LoadingSectionView section = activity.chatPushNotificationSection;
        section.loadingView.setVisibility(View.GONE);
        section.setContentVisibility(View.VISIBLE);
        SectionViews.setShown(activity.chatPushNotificationSection, settings.visible);
      } else if (snackbarModel instanceof SectionState.Loading) {
        if (activity.snackbar != null) {
          activity.snackbar.dismiss();
        }
        LoadingSectionView section = activity.chatPushNotificationSection;
        // The views are swapped only when the spinner isn't already visible, so repeated Loading
        // states leave the section as it is.
        if (section.loadingView.getVisibility() != View.VISIBLE) {
          section.setContentVisibility(View.GONE);
          section.loadingView.setVisibility(View.VISIBLE);
        }
        SectionViews.setShown(activity.chatPushNotificationSection, true);
      } else if (snackbarModel instanceof SectionState.Failed) {
        ErrorModel errorModel = (ErrorModel) ((SectionState.Failed) snackbarModel).data;
        if (activity.snackbar != null) {
          activity.snackbar.dismiss();
        }
        activity.snackbar = UiUtils.makeSnackbar(activity.rootLayout, new ErrorSnackbarModel(errorModel));
        activity.snackbar.show();
        SectionViews.setShown(activity.chatPushNotificationSection, false);
      }
    });

    SettingsUnderlinedSwitchView chatToggle = chatPushNotificationToggle;
    // The chat toggle's enabled and checked states are driven entirely by the view model. Checked
    // state goes through setCheckedSilent rather than setChecked.
    viewModel.chatEnabled.observe(this, (Observer<Boolean>) aBoolean -> chatToggle.setEnabled(aBoolean));
    viewModel.chatChecked.observe(this, (Observer<Boolean>) aBoolean -> chatToggle.setCheckedSilent(aBoolean));

    // LiveData replays its latest value to a new observer, so Show can arrive again after
    // recreation. The isAdded check keeps that from stacking a second dialog. Dismiss uses
    // dismissAllowingStateLoss, so it still works after the activity's state has been saved.
    viewModel.dialogState.observe(this, dialogState -> {
      if (dialogState instanceof DialogState.Show) {
        ConfirmationDialogModel dialogModel = (ConfirmationDialogModel) ((DialogState.Show) dialogState).model;

        if (!FragmentUtils.isAdded(activity.getSupportFragmentManager(), CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG)) {
          ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(
              dialogModel.title, dialogModel.message,
              dialogModel.acceptText, dialogModel.declineText
          );

          // A listener is attached only to a newly created dialog. An already added dialog with
          // this tag keeps whatever listener it has.
          dialog.listener = new ChatTurnOffDialogListener(activity);
          dialog.show(activity.getSupportFragmentManager(), CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG);
        }
      } else if (dialogState instanceof DialogState.Dismiss) {
        ConfirmationDialogFragment dialog = (ConfirmationDialogFragment) activity.getSupportFragmentManager()
            .findFragmentByTag(CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG);
        if (dialog != null) {
          dialog.dismissAllowingStateLoss();
        }
      }
    });

    // Null clears the current snackbar. A non-null error replaces any shown snackbar with a new
    // error snackbar.
    viewModel.error.observe(this, errorCallbackModel -> {
      if (errorCallbackModel == null) {
        if (activity.snackbar != null) {
          activity.snackbar.dismiss();
        }
      } else {
        if (activity.snackbar != null) {
          activity.snackbar.dismiss();
        }
        activity.snackbar = UiUtils.makeSnackbar(activity.rootLayout, new ErrorSnackbarModel(errorCallbackModel));
        activity.snackbar.show();
      }
    });

    chatPushNotificationToggle.setOnCheckedChangeListener(new ChatToggleListener(this));

    // Both presenters get their view and this activity, then join presenters. The view objects are
    // inner classes acting on this activity's fields.
    imiPresenter.attachView(new ImiViewImpl());
    imiPresenter.attachActivity(this);
    presenters.add(imiPresenter);

    chatPresenter.attachView(new ChatViewImpl());
    chatPresenter.attachActivity(this);
    presenters.add(chatPresenter);

    // The IMI toggle stays disabled until showPreference enables it with the loaded value, or
    // until onError keeps it disabled.
    imiPushNotificationToggle.setEnabled(false);
    imiPushNotificationToggle.setOnCheckedChangeListener(new ImiToggleListener());

    // The guard starts true, so the setChecked in showPreference after the initial load doesn't
    // reach the enable or turn-off branch. Example: the loaded value is false and the toggle is
    // unchecked, so setChecked fires nothing and showPreference clears the flag itself.
    settingChanging = true;
    ImiPresenter presenter = imiPresenter;
    presenter.view.showLoading();
    presenter.loadPreference.subscribe(new ImiPresenter.LoadObserver(presenter, presenter.view));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Callback.onOptionsItemSelected_ENTER(item);
    // The toolbar's home button acts as back. Callback's exit is reported on both branches before
    // returning.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      Callback.onOptionsItemSelected_EXIT();
      return true;
    } else {
      boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
      Callback.onOptionsItemSelected_EXIT();
      return onOptionsItemSelected;
    }
  }

  /**
   * Runs the error's retry action, so error and its retry must be non-null.
   */
  public static void retry(ErrorModel error) {
    error.retry.invoke();
  }

  /**
   * The snackbar is dismissed only if one exists and is currently shown. A null or already hidden
   * snackbar is left alone.
   */
  static void dismissErrorSnackbar(NotificationsActivity activity) {
    Snackbar errorSnackbar = activity.errorSnackbar;
    if (errorSnackbar != null && errorSnackbar.isShown()) {
      activity.errorSnackbar.dismiss();
    }
  }

  /**
   * onChoiceMade calls this when the user declines, refreshing the chat presenter instead of
   * confirming.
   */
  public static void updateChatPresenter(NotificationsActivity activity) {
    activity.chatPresenter.update();
  }

  @Override
  public void onDestroy() {
    Callback.onDestroy(this);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    Callback.onPause(this);
    super.onPause();
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    Callback.onPostCreate(this);
    super.onPostCreate(savedInstanceState);
  }

  @Override
  public void onPostResume() {
    Callback.onPostResume(this);
    super.onPostResume();
  }

  @Override
  public void onRestart() {
    Callback.onRestart(this);
    super.onRestart();
  }

  @Override
  public void onResume() {
    Callback.onResume(this);
    super.onResume();
  }

  /**
   * Setup is done in onCreate, so nothing happens here.
   */
  @Override
  public final void onInitialize() {
  }

  @Override
  public void onStart() {
    Callback.onStart(this);
    super.onStart();
  }

  @Override
  public void onStop() {
    Callback.onStop(this);
    super.onStop();
  }

  /**
   * Handles IMI toggle changes. A user turning it on shows loading and subscribes the enable
   * request. A user turning it off opens a confirmation dialog handled by
   * ImiTurnOffDialogListener. Each change is first reported to chatSettings.
   */
  final class ImiToggleListener implements CompoundButton.OnCheckedChangeListener {
    private ImiToggleListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (!NotificationsActivity.this.settingChanging) {
        NotificationsActivity.this.chatSettings.onToggled(isChecked);

        if (isChecked) {
          ImiPresenter presenter = NotificationsActivity.this.imiPresenter;
          presenter.view.showLoading();
          presenter.enableRequest.subscribe(new ImiPresenter.EnableObserver(presenter, presenter.view));
        } else {
          final ConfirmationDialogFragment dialog =
              ConfirmationDialogFragment.newInstance(
                  NotificationsActivity.this.getString(
                      R.string.settings_notificationsSettings_pushToggleOffConfirmation_title),
                  NotificationsActivity.this.getString(
                      R.string.settings_notificationsSettings_pushToggleOffConfirmation_info),
                  NotificationsActivity.this.getString(
                      R.string.settings_notificationsSettings_pushToggleOffConfirmation_ctaAccept),
                  NotificationsActivity.this.getString(
                      R.string.settings_notificationsSettings_pushToggleOffConfirmation_ctaDecline));

          dialog.listener = new ImiTurnOffDialogListener(NotificationsActivity.this, dialog);
          // The dialog can't be cancelled, so it closes only through its accept or decline
          // buttons, which run the listener's two paths.
          dialog.setCancelable(false);
          dialog.show(NotificationsActivity.this.getSupportFragmentManager(),
              "confirmation_setting_dialog_tag");
        }
      }

      // The guard is cleared on every call, so setting it covers only the next listener call.
      // Example: onDisableFailed sets it true, setChecked(true) fires this method, which skips and
      // resets the guard, and then the caller sets false again.
      NotificationsActivity.this.settingChanging = false;
    }
  }

  /**
   * View the IMI presenter drives. It switches the IMI section between spinner and content, sets
   * the IMI toggle and shows IMI failures in errorSnackbar.
   */
  public final class ImiViewImpl implements ImiView {
    private ImiViewImpl() {
    }

    @Override
    public final void showLoading() {
      LoadingSectionView section = NotificationsActivity.this.imiPushNotificationSection;
      if (section.loadingView.getVisibility() != View.VISIBLE) {
        section.setContentVisibility(View.GONE);
        section.loadingView.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public final void hideSection() {
      // Hides the spinner and shows the section's content, the reverse of showLoading.
      LoadingSectionView section = NotificationsActivity.this.imiPushNotificationSection;
      section.loadingView.setVisibility(View.GONE);
      section.setContentVisibility(View.VISIBLE);
    }

    @Override
    public final void showPreference(boolean preference) {
      // settingChanging is still true from onCreate, so a change from setChecked here is ignored
      // by the listener, then cleared below.
      NotificationsActivity.this.imiPushNotificationToggle.setEnabled(true);
      NotificationsActivity.this.imiPushNotificationToggle.setChecked(preference);
      NotificationsActivity.this.settingChanging = false;
    }

    @Override
    public final void onDisabled() {
      NotificationsActivity.this.dialogHelper.onNotificationsDisabled();
      // The guarded setChecked(false) turns the toggle off without opening the turn-off
      // confirmation a second time.
      NotificationsActivity.this.settingChanging = true;
      NotificationsActivity.this.imiPushNotificationToggle.setChecked(false);
      NotificationsActivity.this.settingChanging = false;
      NotificationsActivity.dismissErrorSnackbar(NotificationsActivity.this);
    }

    @Override
    public final void onError(Throwable error) {
      // After a load failure the toggle stays disabled. The snackbar model receives this view.
      NotificationsActivity.this.imiPushNotificationToggle.setEnabled(false);
      NotificationsActivity.this.errorSnackbar = UiUtils.makeSnackbar(
          NotificationsActivity.this.rootLayout, new ImiLoadErrorSnackbarModel(this)
      );
      NotificationsActivity.this.errorSnackbar.show();
    }

    @Override
    public final void onDisableFailed() {
      // Reverts the toggle to on under the guard, so no enable request starts, then shows a
      // disable-error snackbar.
      NotificationsActivity.this.settingChanging = true;
      NotificationsActivity.this.imiPushNotificationToggle.setChecked(true);
      NotificationsActivity.this.errorSnackbar = UiUtils.makeSnackbar(
          NotificationsActivity.this.rootLayout, new ImiDisableErrorSnackbarModel(this)
      );
      NotificationsActivity.this.errorSnackbar.show();
      NotificationsActivity.this.settingChanging = false;
    }

    @Override
    public final void onChoiceMade(boolean preference) {
      // True shows loading and subscribes the confirm request. False only refreshes the chat
      // presenter.
      NotificationsActivity.this.dialogHelper.onPreferenceChosen();
      if (preference) {
        ImiPresenter presenter = NotificationsActivity.this.imiPresenter;
        presenter.view.showLoading();
        presenter.confirmRequest.subscribe(presenter.new ConfirmObserver(presenter));
      } else {
        NotificationsActivity.updateChatPresenter(NotificationsActivity.this);
      }
    }

    @Override
    public final void onEnabled() {
      // Sets the toggle on, clears the guard and closes any open presenter error snackbar.
      NotificationsActivity.this.imiPushNotificationToggle.setChecked(true);
      NotificationsActivity.this.settingChanging = false;
      NotificationsActivity.dismissErrorSnackbar(NotificationsActivity.this);
    }

    @Override
    public final void onEnableFailed() {
      // Reverts the toggle to off under the guard, so the turn-off dialog doesn't open, then shows
      // an enable-error snackbar.
      NotificationsActivity.this.settingChanging = true;
      NotificationsActivity.this.imiPushNotificationToggle.setChecked(false);
      NotificationsActivity.this.errorSnackbar = UiUtils.makeSnackbar(
          NotificationsActivity.this.rootLayout, new ImiEnableErrorSnackbarModel(this)
      );
      NotificationsActivity.this.errorSnackbar.show();
      NotificationsActivity.this.settingChanging = false;
    }
  }

  /**
   * View the chat presenter drives. Its callbacks act on the IMI section, the IMI toggle and the
   * shared errorSnackbar.
   */
  public final class ChatViewImpl implements ChatView {
    private ChatViewImpl() {
    }

    @Override
    public final void showLoading() {
      LoadingSectionView section = NotificationsActivity.this.imiPushNotificationSection;
      if (section.loadingView.getVisibility() != View.VISIBLE) {
        section.setContentVisibility(View.GONE);
        section.loadingView.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public final void hideSection() {
      // Hides the spinner and shows the content of the IMI section.
      LoadingSectionView section = NotificationsActivity.this.imiPushNotificationSection;
      section.loadingView.setVisibility(View.GONE);
      section.setContentVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess() {
      NotificationsActivity.this.imiPushNotificationToggle.setChecked(true);
      NotificationsActivity.this.settingChanging = false;
      NotificationsActivity.dismissErrorSnackbar(NotificationsActivity.this);
    }

    @Override
    public final void onError(Throwable error) {
      // The guarded setChecked(false) keeps ImiToggleListener from opening the turn-off dialog
      // before the chat error snackbar is shown.
      NotificationsActivity.this.settingChanging = true;
      NotificationsActivity.this.imiPushNotificationToggle.setChecked(false);
      NotificationsActivity.this.errorSnackbar = UiUtils.makeSnackbar(
          NotificationsActivity.this.rootLayout, new ChatErrorSnackbarModel(this));
      NotificationsActivity.this.errorSnackbar.show();
      NotificationsActivity.this.settingChanging = false;
    }
  }
}
