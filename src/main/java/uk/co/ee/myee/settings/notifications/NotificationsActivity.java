/*
 * Notification settings screen with two push toggles: a chat toggle and a second one the code
 * calls imi. onCreate inflates and binds the layout, sets up the toolbar, and then ties the view
 * model's observable values to the chat section, the chat toggle, a confirmation dialog and
 * snackbars. The push controller and the router each get a callback object and the activity, are
 * added to ensureViewModelStore, and the controller then starts a first subscription. The shared
 * ignoreToggleEvents flag lets the callbacks change the imi toggle from code without
 * ToggleListener treating the change as a user action.
 */
package uk.co.ee.myee.settings.notifications;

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

import o.ChangeBounds$7;
import o.CompositeOnPageChangeCallback;
import o.PageAnalyticsData;
import o.AnalyticsStateModel;
import o.DialogFragment;
import o.ExploreByTouchHelper$MyNodeProvider;
import o.AddonSuccessHideVatCaption;
import o.MapMakerInternalMap$SoftEntry;
import o.AddonGroupRowDelegate;
import o.DataAddonsGroupRowDelegate;
import o.PlanSectionsAnalytics;
import o.MapMakerInternalMap$Strength$2;
import o.MapMakerInternalMap$StrongEntry;
import o.MapMakerInternalMap$StrongExpirableEvictableEntry;
import o.ScreenViewSetup;
import o.LiveLoadState;
import o.clearValue;
import o.ScreenPresenter;
import o.createFromParcel;
import o.ensureAnimationInfo;
import javax.inject.Inject;
import o.PlanTabRetryListener;
import o.getNextAnim;
import o.AddonsCountSetter;
import o.PageAnalytics;
import o.readShort;
import o.releaseViewForPointerUp;
import o.removeFromChain;
import o.runCleanup;
import o.setImageTintMode;
import o.ToolbarContent;
import o.subSetImpl;
import o.tailSetImpl;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;

public class NotificationsActivity extends DialogFragment {

    /**
     * The same tag is used to avoid stacking a second chat confirmation dialog and to find that
     * dialog again when it has to be dismissed.
     */
    private static final String CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG = "CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG";

    @BindView CoordinatorLayout rootLayout;
    @BindView getNextAnim toolbar;

    @ensureAnimationInfo(asInterface = MapMakerInternalMap$Strength$2.class) public MapMakerInternalMap$Strength$2 viewModel;

    @Inject public subSetImpl router;
    @Inject public PlanSectionsAnalytics presenter;
    @Inject public MapMakerInternalMap$StrongEntry pushController;
    @Inject public CompositeOnPageChangeCallback tracker;

    @BindView readShort chatPushNotificationSection;
    @BindView SettingsUnderlinedSwitchView chatPushNotificationToggle;
    @BindView readShort imiPushNotificationSection;
    @BindView SettingsUnderlinedSwitchView imiPushNotificationToggle;
    /**
     * Holds the last chat snackbar, so each new chat state can dismiss it before another one is
     * shown.
     */
    private Snackbar chatSnackbar;
    /**
     * Holds the last imi snackbar; dismissImiSnackbar dismisses it only while it is still shown.
     */
    private Snackbar imiSnackbar;

    // Set while the toggle is changed from code so that its listener ignores the change
    boolean ignoreToggleEvents;

    /**
     * The tariff type travels as the TARIFF_TYPE extra, so ChangeBounds$7 must be a type that an
     * Intent.putExtra overload accepts.
     */
    public static Intent newIntent(Context context, ChangeBounds$7 tariffType) {
        return new Intent(context, NotificationsActivity.class).putExtra("TARIFF_TYPE", tariffType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reports the lifecycle event to the Dynatrace callback before the normal work, and every
        // lifecycle override below follows the same pattern.
        Callback.onCreate(this);
        {
            super.onCreate(savedInstanceState );

            setContentView(R.layout.activity_notifications);

            // Placed after setContentView and before the first use of a @BindView field such as
            // toolbar.
            ButterKnife.asInterface(this);

            setSupportActionBar(toolbar);
            ScreenViewSetup.asInterface(getSupportActionBar());
            final ToolbarContent.Cancellable toolbarConfig = new ToolbarContent.Cancellable();
            toolbarConfig.ComponentActivity = getString(R.string.settings_notificationsSettings_navBarTitle);
            toolbar.getDefaultImpl(new ToolbarContent(toolbarConfig, (byte) 0));

            // The view model gets this activity's lifecycle events, and the LiveData observers
            // below are tied to this activity, so they stop when it is destroyed.
            getLifecycle().addObserver(viewModel);
            // Three LiveLoadState subtypes are handled and any other value is ignored. The first
            // two dismiss the chat snackbar and then hide the state view or call cancel on the
            // section. The third replaces the snackbar with one for the error. Each branch
            // finishes by passing the section and a flag to releaseViewForPointerUp.onTransact.
            viewModel.ComponentActivity.observe(this, equal -> {
                if (equal instanceof LiveLoadState.onTransact) {
                    if (chatSnackbar != null) chatSnackbar.dismiss();

                    // The cast assumes this state carries a DataAddonsGroupRowDelegate; any other
                    // payload throws ClassCastException.
                    final DataAddonsGroupRowDelegate state = (DataAddonsGroupRowDelegate) ((LiveLoadState.onTransact) equal).cancel;
                    final readShort section = chatPushNotificationSection;
                    final View stateView = section.Cancellable;
                    // The section's Cancellable view can be null, so it is hidden only when it
                    // exists.
                    if (stateView != null) stateView.setVisibility(View.GONE);
                    section.asInterface(0);
                    releaseViewForPointerUp.onTransact(chatPushNotificationSection, state.getDefaultImpl);
                } else if (equal instanceof LiveLoadState.asInterface) {
                    if (chatSnackbar != null) chatSnackbar.dismiss();

                    chatPushNotificationSection.cancel();
                    releaseViewForPointerUp.onTransact(chatPushNotificationSection, true);
                } else if (equal instanceof LiveLoadState.cancel) {
                    final setImageTintMode error = (setImageTintMode) ((LiveLoadState.cancel) equal).cancel;

                    if (chatSnackbar != null) chatSnackbar.dismiss();
                    chatSnackbar = ScreenViewSetup.asInterface(rootLayout, new AddonGroupRowDelegate(error));
                    chatSnackbar.show();

                    releaseViewForPointerUp.onTransact(chatPushNotificationSection, false);
                }
            });

            viewModel.getDefaultImpl_3.observe(this, (Observer<Boolean>) chatPushNotificationToggle::setEnabled);
            viewModel.Cancellable.observe(this, (Observer<Boolean>) chatPushNotificationToggle::setCheckedSilent);

            // A confirmation request opens a dialog only when createFromParcel.asInterface does
            // not report true for the fragment manager and tag, so repeated requests do not stack
            // dialogs. The other provider subtype dismisses whatever dialog has that tag.
            viewModel.access$001.observe(this, provider -> {
                if (provider instanceof ExploreByTouchHelper$MyNodeProvider.asInterface) {
                    final AddonsCountSetter confirmation = (AddonsCountSetter) ((ExploreByTouchHelper$MyNodeProvider.asInterface) provider).asInterface;

                    if (!createFromParcel.asInterface(getSupportFragmentManager(), CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG)) {
                        final PlanTabRetryListener dialog = PlanTabRetryListener.asInterface(
                                confirmation.addOnContextAvailableListener,
                                confirmation.asInterface,
                                confirmation.Cancellable,
                                confirmation.cancel
                        );
                        dialog.initViewTreeOwners = new ChatConfirmationCallback(this);
                        dialog.show(getSupportFragmentManager(), CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG);
                    }
                } else if (provider instanceof ExploreByTouchHelper$MyNodeProvider.getDefaultImpl) {
                    final PlanTabRetryListener dialog = (PlanTabRetryListener) getSupportFragmentManager().findFragmentByTag(CHAT_PUSHES_TURNING_OFF_CONFIRMATION_DIALOG_TAG);
                    // dismissAllowingStateLoss still works after the activity has saved its state,
                    // where dismiss would throw.
                    if (dialog != null) dialog.dismissAllowingStateLoss();
                }
            });

            // A null error only clears the chat snackbar, and a non-null error replaces it with a
            // fresh snackbar for that error.
            viewModel.initViewTreeOwners.observe(this, error -> {
                if (error == null) {
                    if (chatSnackbar != null) chatSnackbar.dismiss();
                } else {
                    if (chatSnackbar != null) chatSnackbar.dismiss();
                    chatSnackbar = ScreenViewSetup.asInterface(rootLayout, new AddonGroupRowDelegate(error));
                    chatSnackbar.show();
                }
            });

            chatPushNotificationToggle.setOnCheckedChangeListener(new removeFromChain(this));

            final MapMakerInternalMap$StrongEntry pushController = this.pushController;
            // Each collaborator receives its callback and the activity, and is then added to
            // ensureViewModelStore, a collection inherited from the superclass.
            pushController.Cancellable(new ImiCallback());
            pushController.cancel(this);
            ensureViewModelStore.add(pushController);

            final ScreenPresenter router = this.router;
            router.Cancellable(new ChatCallback());
            router.cancel(this);
            ensureViewModelStore.add(router);

            // The imi toggle starts disabled, and ImiCallback.cancel(boolean) enables it when the
            // first result arrives.
            imiPushNotificationToggle.setEnabled(false);
            imiPushNotificationToggle.setOnCheckedChangeListener(new ToggleListener());

            // The flag is raised before the first subscription, so that setting the toggle from
            // its result does not count as a user change.
            ignoreToggleEvents = true;
            pushController.Cancellable.f_();
            // Uses the same two steps as ToggleListener and ImiCallback.onTransact: f_ on the
            // controller's Cancellable field first, then a subscription with an observer that
            // holds the controller and that field.
            pushController.asInterface.subscribe(new MapMakerInternalMap$StrongEntry.asInterface(pushController, pushController.Cancellable));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        // The toolbar's home arrow acts as back. Each return path calls
        // onOptionsItemSelected_EXIT, so every ENTER call is paired with an EXIT call.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            Callback.onOptionsItemSelected_EXIT();
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        Callback.onOptionsItemSelected_EXIT();
        return onOptionsItemSelected;
    }

    @Override
    public final void x_() {
        final PageAnalytics repeat = this.presenter;
        final PageAnalyticsData.getDefaultImpl builder = repeat.initViewTreeOwners.get();
        builder.cancel = repeat.getDefaultImpl(R.string.anl_userPermissions_privacyAndMarketing_notificationsState_clickstream);
        builder.onTransact = repeat.getDefaultImpl(R.string.anl_userPermissions_privacyAndMarketing_notificationsState_channel);
        builder.access$001 = repeat.getDefaultImpl(R.string.anl_userPermissions_privacyAndMarketing_notificationsState_sub_channel);
        repeat.Cancellable(R.string.anl_userPermissions_privacyAndMarketing_notificationsState_state,
                (AnalyticsStateModel) builder.cancel());
    }

    public static void invokeAction(setImageTintMode invokable) {
        invokable.getDefaultImpl.invoke();
    }

    static void dismissImiSnackbar(NotificationsActivity activity) {
        // A null field is skipped, and a snackbar that is no longer shown is left alone.
        if (activity.imiSnackbar != null && activity.imiSnackbar.isShown()) activity.imiSnackbar.dismiss();
    }

    public static void navigateBack(NotificationsActivity activity) {
        // Called by ImiCallback.onTransact when enabled is false.
        activity.router.onTransact();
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
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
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
     * Handles changes of the imi toggle. Turning it on tells the presenter and starts the
     * controller's getDefaultImpl subscription. Turning it off opens a confirmation dialog, and
     * ToggleConfirmationCallback handles the outcome.
     */
    final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public final void onCheckedChanged(final CompoundButton view, final boolean isChecked) {
            if (! ignoreToggleEvents) {
                presenter.asInterface(isChecked);

                if (isChecked) {
                    final MapMakerInternalMap$StrongEntry controller = pushController;
                    controller.Cancellable.f_();
                    controller.getDefaultImpl.subscribe(new MapMakerInternalMap$StrongEntry.getDefaultImpl(controller, controller.Cancellable));
                } else {
                    final PlanTabRetryListener dialog =  PlanTabRetryListener.asInterface(
                            getString(R.string.settings_notificationsSettings_pushToggleOffConfirmation_title),
                            getString(R.string.settings_notificationsSettings_pushToggleOffConfirmation_info),
                            getString(R.string.settings_notificationsSettings_pushToggleOffConfirmation_ctaAccept),
                            getString(R.string.settings_notificationsSettings_pushToggleOffConfirmation_ctaDecline)
                    );
                    dialog.initViewTreeOwners = new ToggleConfirmationCallback(NotificationsActivity.this, dialog);
                    // With setCancelable(false), back presses and taps outside cannot close the
                    // dialog, so the user has to press one of its buttons.
                    dialog.setCancelable(false);
                    dialog.show(getSupportFragmentManager(), "confirmation_setting_dialog_tag");
                }
            }
            // The flag is cleared after every event, so raising it skips only one change. Example:
            // ToggleConfirmationCallback.cancel raises it and checks a toggle that is off; this
            // listener then skips the presenter and dialog and resets the flag.
            ignoreToggleEvents = false;
        }
    }

    /**
     * Receives the push controller's results and updates the imi section, toggle and snackbar.
     * Several methods raise ignoreToggleEvents around setChecked so that ToggleListener does not
     * react.
     */
    public final class ImiCallback implements MapMakerInternalMap$StrongExpirableEvictableEntry {
        @Override
        public final void f_() {
            imiPushNotificationSection.cancel();
        }

        /**
         * Performs the same steps as the first LiveLoadState branch in onCreate, but on the imi
         * section.
         */
        @Override
        public final void e_() {
            final readShort section = imiPushNotificationSection;
            final View stateView = section.Cancellable;
            if (stateView != null) stateView.setVisibility(View.GONE);
            section.asInterface(0);
        }

        @Override
        public final void asInterface(final Throwable throwable) {
            // After a failure the toggle stays disabled, and a snackbar built from
            // clearValue(this) is shown.
            imiPushNotificationToggle.setEnabled(false);
            imiSnackbar = ScreenViewSetup.asInterface(rootLayout, new clearValue(this));
            imiSnackbar.show();
        }

        @Override
        public final void asInterface() {
            // The flag is also cleared right after setChecked, because setChecked calls the
            // listener only when the value changes.
            ignoreToggleEvents = true;
            imiPushNotificationToggle.setChecked(true);

            imiSnackbar = ScreenViewSetup
                    .asInterface(rootLayout, new runCleanup(this));
            imiSnackbar.show();
            ignoreToggleEvents = false;
        }

        @Override
        public final void cancel(final boolean enabled) {
            // Handles the first result. It enables the toggle, applies the value and clears the
            // flag raised in onCreate. Example: with enabled false on an unchecked toggle, the
            // listener is not called; without the reset, the user's next tap would be ignored.
            imiPushNotificationToggle.setEnabled(true);
            imiPushNotificationToggle.setChecked(enabled);
            ignoreToggleEvents = false;
        }

        @Override
        public final void Cancellable() {
            // Clearing the flag after setChecked also covers a flag raised earlier, such as in
            // ToggleConfirmationCallback.cancel before its own setChecked.
            imiPushNotificationToggle.setChecked(true);
            ignoreToggleEvents = false;
            dismissImiSnackbar(NotificationsActivity.this);
        }

        @Override
        public final void initViewTreeOwners() {
            // reset toggle
            ignoreToggleEvents = true;
            imiPushNotificationToggle.setChecked(false);

            imiSnackbar = ScreenViewSetup
                    .asInterface(rootLayout, new AddonSuccessHideVatCaption(this));
            imiSnackbar.show();
            ignoreToggleEvents = false;
        }

        @Override
        public final void getDefaultImpl() {
            // Reports through tracker.getActivityResultRegistry, then unchecks the toggle without
            // triggering ToggleListener.
            tracker.getActivityResultRegistry();

            ignoreToggleEvents = true;
            imiPushNotificationToggle.setChecked(false);
            ignoreToggleEvents = false;

            dismissImiSnackbar(NotificationsActivity.this);
        }

        @Override
        public final void onTransact(final boolean enabled) {
            // With enabled true, it runs f_ again and subscribes to the controller's cancel stream
            // through a new inner cancel observer. With enabled false, it leaves through
            // navigateBack.
            tracker.addObserver();

            if (enabled) {
                final MapMakerInternalMap$StrongEntry controller = pushController;
                controller.Cancellable.f_();
                controller.cancel.subscribe(controller.new cancel(controller));
            } else {
                navigateBack(NotificationsActivity.this);
            }
        }
    }

    /**
     * Router callbacks. Like the ImiCallback methods of the same names, they act on the imi
     * section, toggle and snackbar.
     */
    public final class ChatCallback implements tailSetImpl {
        @Override
        public final void f_() {
            imiPushNotificationSection.cancel();
        }

        @Override
        public final void e_() {
            final readShort section = imiPushNotificationSection;
            final View stateView = section.Cancellable;
            if (stateView != null) stateView.setVisibility(View.GONE);
            section.asInterface(0);
        }

        @Override
        public final void asInterface(final Throwable throwable) {
            // After a failure the toggle is unchecked without triggering ToggleListener, and a
            // snackbar built from MapMakerInternalMap$SoftEntry(this) is shown.
            ignoreToggleEvents = true;
            imiPushNotificationToggle.setChecked(false);
            imiSnackbar = ScreenViewSetup
                    .asInterface(rootLayout, new MapMakerInternalMap$SoftEntry(this));
            imiSnackbar.show();
            ignoreToggleEvents = false;
        }

        @Override
        public final void Cancellable() {
            imiPushNotificationToggle.setChecked(true);
            ignoreToggleEvents = false;
            dismissImiSnackbar(NotificationsActivity.this);
        }
    }

}
