/*
 * Runs the logging-in settings flow inside one container, swapping fragments and recording the
 * shown screen in screenState. Transition methods set screenState and then replace the container's
 * fragment. For example, asInterface() moves to CHANGE_PIN_CONFIRM_STATE, addContentView() then
 * moves to CHANGE_PIN_SETUP_STATE, Cancellable() then moves to SUCCESS_CHANGE_PIN_STATE, and Back
 * returns to LOGGING_IN_STATE. screenState is saved and restored across recreation, decides what
 * Back does, and selects the analytics screen name in x_. Each lifecycle override calls the
 * matching Callback hook before the superclass.
 */
package uk.co.ee.myee.settings.loggingin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import java.io.IOException;

import o.CompositeOnPageChangeCallback;
import o.AddonSuccessHideDuration;
import o.AddonSuccessHideHelpLink;
import o.AddonSuccessReminderButtonObserver;
import o.PageAnalyticsData;
import o.PageViewLogger;
import o.PageViewReportingActivity;
import o.MapMakerInternalMap$KeyIterator;
import o.AddonsInUseRetryClickListener;
import o.AddonsInUseTextStyler;
import o.ScreenViewSetup;
import javax.inject.Inject;
import o.ChargesDataAccessor;
import o.HomeTabsStateCombiner;
import o.getDrawableFromResourceValue;
import o.getNextAnim;
import o.getPendingJobIds;
import o.isAttachedToTransitionOverlay;
import o.PageToolbarPresenter;
import o.ToolbarContent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.AppIOException;
import uk.co.ee.myee.login.LoginViaEmailActivity;

public class LoggingInSettingActivity extends PageViewReportingActivity implements AddonSuccessHideDuration, onFindViewById {
    private static final Logger logger = LoggerFactory.getLogger("LoggingInSettingActivity");

    @BindView
    ViewGroup loggingInContainer;

    @Inject
    public PageViewLogger getDefaultImpl;

    @Inject
    public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> asInterface_4;

    @Inject
    public ChargesDataAccessor initViewTreeOwners;

    @Inject
    public HomeTabsStateCombiner onTransact;

    @Inject
    public getPendingJobIds access$001;

    @Inject
    public CompositeOnPageChangeCallback cancel;

    /**
     * Starts at the root state; onCreate then either keeps it through showLoggingIn or replaces it
     * with the saved value.
     */
    private AddonSuccessHideHelpLink screenState = AddonSuccessHideHelpLink.LOGGING_IN_STATE;

    @BindView
    getNextAnim toolbar;

    @Inject
    public isAttachedToTransitionOverlay Cancellable;

    public void onBackPressed() {
        // Back from the root state closes the activity, while the listed PIN states go back to the
        // logging-in screen instead of popping anything. Any state not listed uses the default
        // Back handling.
        switch (this.screenState) {
            case LOGGING_IN_STATE:
                finish();
                return;
            case CHANGE_PIN_CONFIRM_STATE:
            case CHANGE_PIN_SETUP_STATE:
            case SUCCESS_CHANGE_PIN_STATE:
            case PIN_TURN_OFF_PIN_CHECK_STATE:
            case PIN_TURN_ON_STATE:
                showLoggingIn();
                return;
            default:
                super.onBackPressed();
                return;
        }
    }

    public static Intent asInterface(Context context) {
        return new Intent(context, LoggingInSettingActivity.class);
    }

    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings_logging_in);
        ButterKnife.asInterface(this);
        // The logging-in fragment is added only on a fresh start; after recreation the fragment
        // manager restores the shown fragment, so only the state is read back.
        if (bundle == null) {
            showLoggingIn();
        } else {
            this.screenState = (AddonSuccessHideHelpLink) bundle.getSerializable("SCREEN_STATE_KEY");
        }
        setSupportActionBar(this.toolbar);
        // Runs after setSupportActionBar so that getSupportActionBar returns the bar backed by the
        // bound toolbar.
        ScreenViewSetup.asInterface(getSupportActionBar());
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("SCREEN_STATE_KEY", this.screenState);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean onOptionsItemSelected;
        Callback.onOptionsItemSelected_ENTER(menuItem);
        // The Up button follows the same state rules as Back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            // The exit hook is called on both return paths, so each enter call is paired with an
            // exit call.
            Callback.onOptionsItemSelected_EXIT();
            return true;
        }
        onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        Callback.onOptionsItemSelected_EXIT();
        return onOptionsItemSelected;
    }

    public final void asInterface(ToolbarContent dialog) {
        // Null content leaves the toolbar as it is.
        if (dialog != null) {
            this.toolbar.asInterface();
            this.toolbar.getDefaultImpl(dialog);
        }
    }

    /**
     * Handles a successful PIN check according to the current state. From CHANGE_PIN_CONFIRM_STATE
     * it shows the PIN setup fragment in CHANGE_PIN_SETUP_STATE. From PIN_TURN_OFF_PIN_CHECK_STATE
     * it passes false to two calls on cancel, writes PIN_HASH, calls initViewTreeOwners.cancel and
     * returns to the logging-in screen. Any other state throws.
     */
    public final void addContentView() {
        switch (this.screenState) {
            case CHANGE_PIN_CONFIRM_STATE:
                Fragment fragment = SettingsPinSetupFragment.onTransact();
                this.screenState = AddonSuccessHideHelpLink.CHANGE_PIN_SETUP_STATE;
                getSupportFragmentManager().beginTransaction().replace(R.id.loggingInContainer, fragment).commit();
                return;
            case PIN_TURN_OFF_PIN_CHECK_STATE:
                this.cancel.ensureViewModelStore(false);
                this.cancel._access$001_3(false);
                try {
                    // Lets the IOException handler below compile against the storage call.
                    if (false) {
                        throw (IOException) null;
                    }
                    this.access$001.asInterface(getPendingJobIds.asInterface.PIN_HASH, "");
                } catch (IOException unused) {
                    // A storage failure is logged rather than rethrown, so the turn-off path still
                    // reaches initViewTreeOwners.cancel and showLoggingIn.
                    logger.error("Unable to clear PIN from private storage.",
                            new AppIOException("Unable to clear PIN from private storage."));
                }
                this.initViewTreeOwners.cancel();
                showLoggingIn();
                return;
            default:
                throw new IllegalStateException("LoggingInFlowController.onSuccessPinCheck can't correctly navigate from current state.");
        }
    }

    /**
     * Handles a verified new PIN. Both accepted states end in SUCCESS_CHANGE_PIN_STATE with a
     * success fragment; the turn-on path first calls initViewTreeOwners.ComponentActivity and
     * shows a different fragment. Any other state throws.
     */
    public final void Cancellable() {
        switch (this.screenState) {
            case CHANGE_PIN_SETUP_STATE:
                ScreenViewSetup.getDefaultImpl(this, this.loggingInContainer);
                Fragment successFragment = AddonsInUseRetryClickListener.addContentView();
                this.screenState = AddonSuccessHideHelpLink.SUCCESS_CHANGE_PIN_STATE;
                getSupportFragmentManager().beginTransaction().replace(R.id.loggingInContainer, successFragment).commit();
                return;
            case PIN_TURN_ON_STATE:
                this.initViewTreeOwners.ComponentActivity();
                ScreenViewSetup.getDefaultImpl(this, this.loggingInContainer);
                Fragment pinOnFragment = MapMakerInternalMap$KeyIterator._access$001();
                this.screenState = AddonSuccessHideHelpLink.SUCCESS_CHANGE_PIN_STATE;
                getSupportFragmentManager().beginTransaction().replace(R.id.loggingInContainer, pinOnFragment).commit();
                return;
            default:
                throw new IllegalStateException("LoggingInFlowController.onSuccessNewPinVerified can't correctly navigate from current state.");
        }
    }

    /**
     * Both of these callbacks simply return the flow to the root screen.
     */
    public final void addOnContextAvailableListener() {
        showLoggingIn();
    }

    public final void initViewTreeOwners() {
        showLoggingIn();
    }

    public final void onTransact() {
        // Calls four methods on the injected overlay in this order, then starts the email login
        // activity from the context held by the injected combiner rather than from this activity.
        final isAttachedToTransitionOverlay overlay = this.Cancellable;
        overlay.asInterface();
        overlay.getDefaultImpl();
        overlay.onTransact();
        overlay.Cancellable.getDefaultImpl();
        Context context = this.onTransact.cancel;
        context.startActivity(LoginViaEmailActivity.getDefaultImpl(context, false, false));
    }

    /**
     * Shared return path to the root: sets LOGGING_IN_STATE and replaces whatever fragment the
     * container holds.
     */
    private void showLoggingIn() {
        ScreenViewSetup.getDefaultImpl(this, this.loggingInContainer);
        Fragment fragment = SettingsLoggingInFragment.cancel();
        this.screenState = AddonSuccessHideHelpLink.LOGGING_IN_STATE;
        getSupportFragmentManager().beginTransaction().replace(R.id.loggingInContainer, fragment).commit();
    }

    // Reports the analytics screen matching the current state.
    public final void x_() {
        // A fresh builder is taken from the provider on each call and given the general settings
        // name before the switch picks the screen name. For example, PIN_TURN_ON_STATE and
        // LOGGING_IN_STATE have no case, so both report analytics_settings.
        PageAnalyticsData.getDefaultImpl builder = this.asInterface_4.get();
        builder.onTransact = getString(R.string.analytics_settings);
        PageAnalyticsData analyticsEvent = builder.cancel();
        PageViewLogger tracker = this.getDefaultImpl;
        String string;
        switch (this.screenState) {
            case CHANGE_PIN_CONFIRM_STATE:
                string = getString(R.string.analytics_settings_loggingInCreatePinConfirm);
                break;
            case CHANGE_PIN_SETUP_STATE:
                string = getString(R.string.analytics_settings_loggingInChangePin);
                break;
            case SUCCESS_CHANGE_PIN_STATE:
                string = getString(R.string.analytics_settings_loggingInPinOnSuccess);
                break;
            case PIN_TURN_OFF_PIN_CHECK_STATE:
                string = getString(R.string.analytics_settings_loggingInDisablePin);
                break;
            default:
                string = getString(R.string.analytics_settings);
                break;
        }
        tracker.cancel(string, analyticsEvent);
    }

    /**
     * Enters CHANGE_PIN_CONFIRM_STATE, the state whose successful check sends addContentView to
     * the setup screen.
     */
    public final void asInterface() {
        Fragment fragment = AddonSuccessReminderButtonObserver.onTransact();
        this.screenState = AddonSuccessHideHelpLink.CHANGE_PIN_CONFIRM_STATE;
        getSupportFragmentManager().beginTransaction().replace(R.id.loggingInContainer, fragment).commit();
    }

    /**
     * Enters PIN_TURN_OFF_PIN_CHECK_STATE, so the next addContentView takes the turn-off branch.
     */
    public final void getDefaultImpl() {
        Fragment fragment = AddonsInUseTextStyler.onTransact();
        this.screenState = AddonSuccessHideHelpLink.PIN_TURN_OFF_PIN_CHECK_STATE;
        getSupportFragmentManager().beginTransaction().replace(R.id.loggingInContainer, fragment).commit();
    }

    /**
     * Shows the same setup fragment as the change-PIN path but marks PIN_TURN_ON_STATE, which
     * makes Cancellable take its turn-on branch.
     */
    public final void _access$001() {
        Fragment fragment = SettingsPinSetupFragment.onTransact();
        this.screenState = AddonSuccessHideHelpLink.PIN_TURN_ON_STATE;
        getSupportFragmentManager().beginTransaction().replace(R.id.loggingInContainer, fragment).commit();
    }

    public void onDestroy() {
        // This and the lifecycle overrides below call the Callback hook before the superclass
        // method.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
