/*
 * Runs a two-step PIN creation screen: the user enters a PIN and then confirms it. The
 * confirmingPin flag picks which title and skip button are visible, and both steps share one pin
 * view. onCreate binds the views, gives the injected presenter a PinCallback and the activity, and
 * attaches a SetupPinEntryListener to the pin view. PinCallback.onTransact either starts
 * fingerprint setup with request code 1, which onActivityResult handles, or calls proceed
 * directly. PinCallback.asInterface shows the incorrect-PIN dialog, which sends the user back to
 * the first step. proceed builds a new HomeScreenStep and keeps it in proceedTarget so onPause can
 * reach it.
 */
package uk.co.ee.myee.pin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import o.SetupPinEntryListener;
import o.HomeScreenStep;
import o.NavigationStep;
import o.AppDialogFragment;
import o.NoticeDialogListener;
import o.AnalyticsContextEvent;
import o.FragmentManagerState;
import o.ProgressIndicatorScreen;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.BlockingProgressDialog;
import o.KeyboardAndSnackbarHelper;
import o.LinkAndHelpNavigator;
import o.LoginStatePreferences;
import o.getDrawerToggleDelegate;
import javax.inject.Provider;
import o.FingerprintAvailability;
import o.LoginPinTracker;
import o.PinSetupPresenter;
import o.PinSetupView;
import o.PinSetupScreen;
import o.HomeScreenArgs;
import o.onFragmentPreAttached;
import o.NoticeDialogFragment;
import o.PresenterHostActivity;
import o.ActivityPresenter;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.PinPromptActivity;
import uk.co.ee.myee.sc.ui.fingerprint.FingerprintEnabledActivity;

public class SetupPinActivity extends PresenterHostActivity implements PinSetupScreen, ProgressIndicatorScreen {
    @Inject
    public Handler handler;
    /**
     * Receives the PinCallback and then this activity in onCreate, in that order.
     */
    @Inject
    public PinSetupPresenter transitionHolder;
    @Inject
    public LoginStatePreferences pinStore;
    @Inject
    public LinkAndHelpNavigator navigator;
    @Inject
    public FingerprintAvailability pinChecker;
    @BindView(R.id.confirmPinTitle)
    TextView confirmPinTitleTextView;
    @Inject
    public LoginPinTracker pinStrings;
    @Inject
    public HomeScreenArgs screenArgs;
    @Inject
    public Provider<HomeScreenStep> moveInfoProvider;
    /**
     * Null until the first proceed call, and replaced by a new instance on each later call.
     */
    private HomeScreenStep proceedTarget;
    public String pinLabel;
    @BindView(R.id.pin)
    public onFragmentPreAttached pinView;
    @BindView(R.id.rootLayout)
    ScrollView scrollView;
    @BindView(R.id.setupPinTitle)
    TextView setupPinTitleTextView;
    @BindView(R.id.skipPinConfirm)
    FragmentManagerState skipPinConfirmCta;
    @BindView(R.id.skipPinSetup)
    FragmentManagerState skipPinSetupCta;
    /**
     * False for the first entry step and true for the confirm step; both back press and the
     * mismatch dialog reset it to false, and then call updatePinViews to redraw.
     */
    public boolean confirmingPin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Like every lifecycle override below, this reports to the Dynatrace Callback before the
        // superclass runs.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_pin);
        ButterKnife.bind(this);
        ActivityPresenter transition = this.transitionHolder;
        transition.onTransact(new PinCallback());
        transition.onTransact((Activity) this);
        this.run.add(transition);
        // Draws the first step before the entry listener is attached, so the setup title and setup
        // skip button are the visible ones when input starts.
        updatePinViews();
        this.pinView.setPinEnteredListener(new SetupPinEntryListener(this));
        KeyboardAndSnackbarHelper.getDefaultImpl(this.scrollView, this.pinView);
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
        this.pinView.requestFocus();
        KeyboardAndSnackbarHelper.cancel((Context) this, (View) this.pinView);
    }

    /**
     * Builds an explicit intent for this activity with no extras; createIntent returns this same
     * intent.
     */
    public static Intent cancel(Context context) {
        return new Intent(context, SetupPinActivity.class);
    }

    public static Intent createIntent(Context context) {
        return cancel(context);
    }

    @Override
    public void onPause() {
        NavigationStep diffUtil = this.proceedTarget;
        // The null check is needed because proceed may not have run before the first pause.
        if (diffUtil != null) {
            diffUtil.asInterface();
        }
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // In the confirm step, back returns to the setup step instead of finishing: the flag flips
        // to false and setupPinTitle shows again, and a second back then leaves the activity.
        if (this.confirmingPin) {
            this.confirmingPin = false;
            updatePinViews();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the fingerprint setup screen
        if (requestCode == 1) {
            // An accepted fingerprint setup
            // goes straight on, and a cancelled one shows the use-PIN notice first.
            if (resultCode == RESULT_OK) {
                proceed();
            } else if (resultCode == RESULT_CANCELED && !getDrawerToggleDelegate.cancel(getSupportFragmentManager(), "notification_dialog")) {
                NoticeDialogFragment dialog = NoticeDialogFragment.cancel(getString(R.string.login_androidFingerprintUsePin_title), getString(R.string.login_androidFingerprintUsePin_info), getString(R.string.login_androidFingerprintUsePin_ctaConfirm));
                // Not cancelable, so the user can leave the notice only through its button, whose
                // cancel callback below continues with proceed.
                dialog.setCancelable(false);
                dialog.getDefaultImpl = new NoticeDialogListener() {
                    @Override
                    public final void cancel() {
                        SetupPinActivity.this.proceed();
                    }

                    @Override
                    public final void C_() {
                    }
                };
                dialog.show(getSupportFragmentManager(), "notification_dialog");
            }
        }
    }

    /**
     * No ids are given here; the view binding attaches this handler to both skip buttons.
     */
    @OnClick
    void skipClicked() {
        // When this pinStore check is true the PIN step is skipped and proceed runs. Otherwise two
        // pinStore calls run and PinPromptActivity is started from the navigator's context with
        // false, and this activity does not call proceed itself.
        if (this.pinStore.onRetainCustomNonConfigurationInstance()) {
            proceed();
        } else {
            this.pinStore.getText();
            this.pinStore.startActionMode();
            Context context = this.navigator.onTransact_3;
            context.startActivity(PinPromptActivity.Cancellable(context, false));
        }
        KeyboardAndSnackbarHelper.getDefaultImpl(this.pinView.getContext(), this.pinView);
    }

    final void proceed() {
        // Each call asks the provider for a new step, configures it with screenArgs, then calls
        // onTransact with three nulls and Cancellable, in that order.
        this.proceedTarget = this.moveInfoProvider.get();
        this.proceedTarget.getDefaultImpl(this.screenArgs);
        this.proceedTarget.onTransact(null, null, null);
        this.proceedTarget.Cancellable();
    }

    private void updatePinViews() {
        int setupVisibility;
        int confirmVisibility;
        // Only the title and skip button of the current step are shown
        if (this.confirmingPin) {
            this.pinStrings.getLifecycle();
            setupVisibility = View.GONE;
            confirmVisibility = View.VISIBLE;
        } else {
            this.pinStrings.onCreate();
            setupVisibility = View.VISIBLE;
            confirmVisibility = View.GONE;
        }
        // With confirmingPin true, setupPinTitle and skipPinSetup become GONE and confirmPinTitle
        // and skipPinConfirm become VISIBLE; false gives the reverse.
        this.setupPinTitleTextView.setVisibility(setupVisibility);
        this.skipPinSetupCta.setVisibility(setupVisibility);
        this.confirmPinTitleTextView.setVisibility(confirmVisibility);
        this.skipPinConfirmCta.setVisibility(confirmVisibility);
        // Both steps reuse the one pin view, so each switch resets it and moves focus back to it.
        this.pinView.getDefaultImpl.clear();
        this.pinView.getDefaultImpl(false);
        this.pinView.requestFocus();
    }

    @Override
    public final void onCreate() {
        // Shows the blocking progress dialog under the ProgressDialogFragment tag, which
        // asInterface looks up to dismiss; it is shown only when the fragment-manager check for
        // that tag returns false.
        if (!getDrawerToggleDelegate.cancel(getSupportFragmentManager(), "ProgressDialogFragment")) {
            BlockingProgressDialog.asInterface().getDefaultImpl(getSupportFragmentManager(), "ProgressDialogFragment");
        }
    }

    @Override
    public final void asInterface() {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
        // instanceof also rejects a null lookup, so this does nothing when no dialog is showing;
        // dismissAllowingStateLoss lets the dismissal go ahead even after the state has been
        // saved.
        if (findFragmentByTag instanceof BlockingProgressDialog) {
            ((BlockingProgressDialog) findFragmentByTag).dismissAllowingStateLoss();
        }
    }

    /**
     * Handed to the presenter, and in asInterface also to the incorrect-PIN dialog, so one object
     * handles both presenter results and that dialog's confirm.
     */
    final class PinCallback implements PinSetupView, AppDialogFragment.asInterface {
        private SetupPinActivity activity;

        private PinCallback() {
            this.activity = SetupPinActivity.this;
        }

        @Override
        public final void onTransact() {
            KeyboardAndSnackbarHelper.getDefaultImpl(this.activity.pinView.getContext(), this.activity.pinView);
            // Fingerprint setup is offered only when pinChecker reports true and
            // pinStore.addCallback returns false; in every other case the flow goes straight to
            // proceed.
            if (this.activity.pinChecker.Cancellable() && !this.activity.pinStore.addCallback()) {
                LinkAndHelpNavigator activityNavigator = this.activity.navigator;
                FingerprintEnabledActivity.FingerprintState flow = FingerprintEnabledActivity.FingerprintState.LOGIN;
                Activity hostActivity = activityNavigator.onTransact_3;
                // Started from the navigator's activity with request code 1, which is the code
                // onActivityResult in this class checks.
                hostActivity.startActivityForResult(FingerprintEnabledActivity.newIntent(hostActivity, flow), 1);
            } else {
                this.activity.proceed();
            }
            this.activity.pinStrings.getViewModelStore();
        }

        @Override
        public final void asInterface() {
            // The dialog gets this callback as its listener, so its confirm lands in cancel below
            // and returns the user to the setup step.
            NoticeDialogFragment dialog = NoticeDialogFragment.onTransact(this.activity.getString(R.string.login_incorrectPinEntered_header), this.activity.getString(R.string.login_incorrectPinEntered_info1), this.activity.getString(R.string.login_incorrectPinEntered_cta1), "");
            dialog.getDefaultImpl = this;
            AnalyticsStateTracker tracker = this.activity.pinStrings;
            // The analytics event is filled with the channel and clickstream strings and reported
            // under the mismatch state id before the dialog is shown.
            AnalyticsContextData.onTransact event = tracker.getDefaultViewModelProviderFactory.get();
            event.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_login_invalidPinDoesNotMatch_channel);
            event.cancel = tracker.getDefaultImpl(R.string.anl_login_invalidPinDoesNotMatch_clickstream);
            tracker.onTransact(R.string.anl_login_invalidPinDoesNotMatch_state, event.asInterface());
            dialog.show(this.activity.getSupportFragmentManager(), "notification_dialog");
        }

        @Override
        public final void cancel() {
            // Drops back to the first step, and updatePinViews resets the pin view so the PIN must
            // be typed again.
            this.activity.confirmingPin = false;
            this.activity.updatePinViews();
        }

        @Override
        public final void C_() {
        }

        @Override
        public final void a_(Throwable th) {
        }

        @Override
        public final void _access$001() {
        }

        @Override
        public final void k_() {
        }
    }

    public static void cancel(SetupPinActivity setupPinActivity) {
        // Gives code outside the class a way to call the private updatePinViews.
        setupPinActivity.updatePinViews();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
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

    @Override
    public final void onSaveInstanceState() {
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
