/*
 * Runs the app's launch screen. onCreate reads the start options from the launching Intent, hands
 * the navigation flag to the injected LauncherPresenter, and either passes push tags to a handler
 * or starts the account data load. onStart attaches the presenter to this view, and onResume may
 * show a soft-upgrade dialog before addCancellable lets the presenter continue. The presenter
 * calls back through the LauncherView and ProgressIndicatorScreen methods below, which toggle the
 * spinner, set the greeting, or start a follow-on screen from contextHolder's activity. Both
 * navigationRequested and the presenter's onTransact_3 flag are set in onCreate and read again in
 * onResume and addCancellable.
 */
package uk.co.ee.myee.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import o.BlankStringCheck;
import o.HomeScreenStep;
import o.LauncherAccountLoader;
import o.ErrorScreenIcon;
import o.RemoteConfigRefreshPresenter;
import o.ErrorScreenParams;
import o.HtmlTextFormatter;
import o.ProgressIndicatorScreen;
import o.SoftUpgradeDialogTexts;
import o.SoftUpgradeCheckInputs;
import o.SoftUpgradeTextsFactory;
import o.AppDialogFragment;
import o.AnalyticsContextEvent;
import javax.inject.Inject;
import o.LoggedInCheck;
import o.PinPromptAfterUpdate;
import o.RemoteFeatureFlags;
import o.SoftUpgradeTracker;
import o.createCancelPendingIntent;
import o.AnalyticsStateTracker;
import o.LinkAndHelpNavigator;
import o.AnalyticsContextData;
import o.PageViewTracker;
import o.LoginStatePreferences;
import o.FingerprintUpgradeIntents;
import o.SignedInUserSession;
import o.getDrawerToggleDelegate;
import o.getLifecycleCallbacksDispatcher;
import javax.inject.Provider;
import o.HomeScreenArgs;
import o.LauncherTracker;
import o.LauncherView;
import o.NoticeDialogFragment;
import o.PushTagsHandler;
import o.setTag;
import o.PresenterHostActivity;
import o.ActivityPresenter;
import o.PresenterView;
import o.LauncherPresenter;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.login.LoginViaEmailActivity;
import uk.co.ee.myee.maintenance.UnPlannedMaintenanceActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;
import uk.co.ee.myee.takeover.generic.GenericTakeoverActivity;
import uk.co.ee.myee.takeover.postpay.PostpayTakeOverActivity;
import uk.co.ee.myee.takeover.ppp.PrePaidPlansTakeOverActivity;
import uk.co.ee.myee.takeover.prepay.PrepayTakeOverActivity;
import uk.co.ee.myee.tampercheck.SSLUnpinnedActivity;

public class LauncherActivity extends PresenterHostActivity implements LauncherView, ProgressIndicatorScreen {
    @Inject
    public HtmlTextFormatter stateProvider;
    @Inject
    public RemoteFeatureFlags featureFlags;
    @Inject
    public SoftUpgradeTextsFactory dialogFactory;
    @Inject
    public Provider<HomeScreenStep> infoProvider;
    @Inject
    public LauncherPresenter startupHelper;
    @Inject
    public Provider<AnalyticsContextData.onTransact> eventProvider;
    @Inject
    public LinkAndHelpNavigator contextHolder;
    @Inject
    public PageViewTracker fragmentStartListener;
    @Inject
    public SignedInUserSession tokenStore;
    @Inject
    public LauncherTracker analyticsTracker;
    @Inject
    public LoginStatePreferences pageLoader;
    @Inject
    public RemoteConfigRefreshPresenter transitionHelper;
    @Inject
    public LauncherAccountLoader dataLoader;
    @Inject
    public LoggedInCheck sessionChecker;
    @BindView(R.id.greeting)
    TextView greetingTextView;
    @Inject
    public HomeScreenArgs errorHandler;
    @Inject
    public SoftUpgradeTracker upgradeNotifier;
    @Inject
    public SoftUpgradeCheckInputs appUpgrade;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Read from "extraNavigation". When true, onCreate skips the data load and onResume never
     * offers the upgrade dialog.
     */
    private boolean navigationRequested = false;
    /**
     * Read from "extraRefreshTokenExpired". It decides whether ComponentActivity$1 shows the
     * expired-session dialog before opening login.
     */
    private boolean refreshTokenExpired = false;
    /**
     * Starts as setTag.cancel() and is replaced only when the Intent has extras.
     */
    private setTag<createCancelPendingIntent> pushTags = setTag.cancel();

    static {
        LoggerFactory.getLogger("LauncherActivity");
    }

    public static Intent createIntent(Context context, boolean navigation, boolean tokenExpired) {
        // Starts a new task and clears any existing one
        Intent intent = new Intent(context, LauncherActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // These keys must match the ones onCreate reads. An Intent without them falls back to
        // false for both flags.
        intent.putExtra("extraNavigation", navigation);
        intent.putExtra("extraRefreshTokenExpired", tokenExpired);
        return intent;
    }

    /**
     * Same Intent as createIntent, with the arguments passed straight through.
     */
    public static Intent cancel(Context context, boolean navigation, boolean tokenExpired) {
        return createIntent(context, navigation, tokenExpired);
    }

    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        // The refresh presenter gets a NoOpListener as its view, so any error or progress callback
        // it makes is ignored. It then gets this activity and joins the inherited run collection.
        ActivityPresenter transition = transitionHelper;
        transition.onTransact(new NoOpListener());
        transition.onTransact((Activity) this);
        run.add(transition);
        // -1 is opaque white as an ARGB int, and SRC_ATOP tints only the spinner's drawn pixels
        // white.
        progressBar.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        // With no extras, both flags stay false and pushTags keeps its setTag.cancel() value.
        if (getIntent().getExtras() != null) {
            navigationRequested = getIntent().getBooleanExtra("extraNavigation", false);
            pushTags = setTag.getDefaultImpl((createCancelPendingIntent) getIntent().getExtras().getSerializable("pushCustomTags"));
            refreshTokenExpired = getIntent().getBooleanExtra("extraRefreshTokenExpired", false);
        }
        // Set before onStart attaches the presenter, so the presenter already has the flag when it
        // starts.
        startupHelper.onTransact_3 = navigationRequested;
        setTag tags = pushTags;
        getLifecycleCallbacksDispatcher tagHandler = new PushTagsHandler(this);
        // Captures navigationRequested when run, not when created, so a navigation launch never
        // calls dataLoader.Cancellable.
        final Runnable loadData = new Runnable() {
            public final void run() {
                if (!LauncherActivity.this.navigationRequested) {
                    LauncherActivity.this.dataLoader.Cancellable();
                }
            }
        };
        // Push tags take precedence over the regular data load
        if (tags.onTransact()) {
            // When tags.onTransact() is true, only the handler runs, and loadData is never called
            // on this path.
            tagHandler.accept(tags.Cancellable());
        } else {
            loadData.run();
        }
        pageLoader.run(false);
        SoftUpgradeCheckInputs upgrade = appUpgrade;
        // The default of 20002 makes a missing key count as "not newer". For example, a remote
        // value of 20003 gives true; 20002 gives false, and then upgrade.cancel.cancel() runs.
        boolean newerVersionAvailable = 20002 < upgrade.onTransact_3.onTransact("softUpgrade.currentAvailableAppVersion", 20002);
        if (!newerVersionAvailable) {
            upgrade.cancel.cancel();
        }
    }

    /**
     * This takes no Bundle, so it is not the framework save hook. It builds a fresh event from the
     * provider, fills getDefaultImpl with the ctn-discovery label, and sends it as the
     * start-screen event.
     */
    public final void onSaveInstanceState() {
        AnalyticsStateTracker tracker = this.analyticsTracker;
        AnalyticsContextData.onTransact event = tracker.getDefaultViewModelProviderFactory.get();
        event.getDefaultImpl = tracker.getDefaultImpl(R.string.analytics_ctndiscovery);
        tracker.onTransact(R.string.analytics_ctndiscovery_startScreen, event.asInterface());
    }

    /**
     * This runs on every start, so the presenter is re-attached to this view and activity and
     * added to run again after each restart.
     */
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
        ActivityPresenter transition = startupHelper;
        transition.onTransact((PresenterView) this);
        transition.onTransact((Activity) this);
        run.add(transition);
    }

    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        if (!isFinishing()) {
            boolean connected;
            boolean upgradeAvailable;
            SoftUpgradeCheckInputs upgrade = appUpgrade;
            // A null NetworkInfo means no active network and is treated as offline.
            NetworkInfo activeNetworkInfo = upgrade.Cancellable.Cancellable.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            } else {
                connected = false;
            }
            // A soft upgrade is offered only when online, enabled, newer and supported on this OS version
            if (connected && upgrade.onTransact_3.asInterface("softUpgrade.enabled", false) && 20002 < upgrade.onTransact_3.onTransact("softUpgrade.currentAvailableAppVersion", 20002)) {
                // A missing minimum defaults to 0, so any SDK passes. For example, a minimum of 21
                // on SDK 30 gives true.
                upgradeAvailable = Build.VERSION.SDK_INT >= upgrade.onTransact_3.onTransact("softUpgrade.minimumSupportedAndroidVersion", 0);
            } else {
                upgradeAvailable = false;
            }
            // With no upgrade, or when launched for navigation, startup continues at once without
            // a dialog.
            if (!upgradeAvailable || navigationRequested) {
                addCancellable();
                return;
            }
            SoftUpgradeDialogTexts upgradeNotice = (SoftUpgradeDialogTexts) dialogFactory.asInterface();
            // The dialog is built only when this check on the "notification_dialog" tag returns
            // false, and the same tag is used by show below.
            if (!getDrawerToggleDelegate.cancel(getSupportFragmentManager(), "notification_dialog")) {
                NoticeDialogFragment dialog = NoticeDialogFragment.onTransact(upgradeNotice.onTransact, upgradeNotice.Cancellable, upgradeNotice.asInterface, setTag.getDefaultImpl(upgradeNotice.getDefaultImpl).getDefaultImpl());
                dialog.getDefaultImpl = new AppDialogFragment.asInterface() {
                    // Passes the package name to contextHolder and reports the notifier's
                    // getDefaultImpl value. It does not call addCancellable, so startup does not
                    // resume from this button.
                    public final void cancel() {
                        LauncherActivity.this.contextHolder.getDefaultImpl(LauncherActivity.this.getPackageName());
                        SoftUpgradeTracker notifier = LauncherActivity.this.upgradeNotifier;
                        notifier.asInterface(notifier.Cancellable.getDefaultImpl);
                    }

                    // Adds one to one of two stored counts, chosen by sessionChecker.cancel() (for
                    // example, 2 becomes 3). It then reports and resumes startup through
                    // addCancellable.
                    public final void C_() {
                        SoftUpgradeCheckInputs upgrade = LauncherActivity.this.appUpgrade;
                        if (LauncherActivity.this.sessionChecker.cancel()) {
                            upgrade.cancel.Cancellable(upgrade.cancel.setEnabled() + 1);
                        } else {
                            upgrade.cancel.cancel(upgrade.cancel.R$color() + 1);
                        }
                        SoftUpgradeTracker notifier = LauncherActivity.this.upgradeNotifier;
                        notifier.asInterface(notifier.Cancellable.cancel);
                        LauncherActivity.this.addCancellable();
                    }
                };
                dialog.show(getSupportFragmentManager(), "notification_dialog");
                upgradeNotifier.getDefaultImpl();
            }
        }
    }

    /**
     * Called from onResume and from the dialog's C_ button. When the feature flag is on and the
     * token string is not blank, the presenter's onTransact_3 is forced true before getDefaultImpl
     * runs. Otherwise it keeps the value set in onCreate.
     */
    final void addCancellable() {
        if (featureFlags.getLastCustomNonConfigurationInstance() && !BlankStringCheck.Cancellable(this.tokenStore.onTransact())) {
            this.startupHelper.onTransact_3 = true;
        }
        this.startupHelper.getDefaultImpl();
    }

    /**
     * The presenter's ComponentActivity call comes before the Callback hook and super.onPause.
     */
    public void onPause() {
        startupHelper.ComponentActivity();
        Callback.onPause(this);
        super.onPause();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 comes only from handleOnBackPressed; with RESULT_CANCELED,
        // backing out of the no-coverage screen closes the launcher too.
        if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * The screen is started from contextHolder's activity, and the launcher itself is not
     * finished.
     */
    public final void initializeReflectiveFields() {
        Activity activity = this.contextHolder.onTransact_3;
        activity.startActivity(SSLUnpinnedActivity.asInterface(activity));
    }

    /**
     * Each ErrorScreenParams setter writes into the builder's asInterface instance, which is then
     * passed to ErrorActivity. finish() takes the launcher off the back stack.
     */
    public final void isEnabled() {
        ErrorScreenParams.asInterface paramsBuilder = new ErrorScreenParams.asInterface(getResources());
        ErrorScreenParams.cancel(paramsBuilder.asInterface, getString(R.string.errors_genericSecurityErrorV2_title));
        ErrorScreenParams.getDefaultImpl(paramsBuilder.asInterface, getString(R.string.errors_genericSecurityErrorV2_title_incl_name));
        ErrorScreenParams.onTransact(paramsBuilder.asInterface, ErrorScreenIcon.LOCK);
        ErrorScreenParams.onTransact(paramsBuilder.asInterface, getString(R.string.errors_genericSecurityErrorV2_info));
        ErrorScreenParams.Cancellable(paramsBuilder.asInterface, getString(R.string.errors_genericSecurityErrorV2_ctaAccept));
        ErrorScreenParams.asInterface(paramsBuilder.asInterface, getString(R.string.analytics_errors_genericSecurityErrorV2));
        ErrorScreenParams.cancel(paramsBuilder.asInterface, true);
        ErrorScreenParams errorParams = paramsBuilder.asInterface;
        Activity activity = this.contextHolder.onTransact_3;
        activity.startActivity(ErrorActivity.Cancellable(activity, errorParams));
        finish();
    }

    /**
     * Request code 0 ties this launch to the RESULT_CANCELED check in onActivityResult. Nothing
     * starts when NoNetworkCoverageActivity.Cancellable() returns true.
     */
    public final void handleOnBackPressed() {
        LinkAndHelpNavigator holder = this.contextHolder;
        if (!NoNetworkCoverageActivity.Cancellable()) {
            Activity activity = holder.onTransact_3;
            activity.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity), 0);
        }
    }

    public final void ComponentActivity$NonConfigurationInstances() {
        // The Provider supplies the step object, which gets errorHandler before Cancellable runs.
        HomeScreenStep moveInfo = this.infoProvider.get();
        moveInfo.getDefaultImpl(this.errorHandler);
        moveInfo.Cancellable();
    }

    public final void Cancellable() {
        Activity activity = this.contextHolder.onTransact_3;
        activity.startActivity(PinPromptAfterUpdate.Cancellable(activity));
    }

    public final void ImmLeaksCleaner() {
        Activity activity = this.contextHolder.onTransact_3;
        activity.startActivity(FingerprintUpgradeIntents.asInterface(activity));
    }

    public final void ComponentActivity$1() {
        if (refreshTokenExpired) {
            // Only this path passes true as the first login argument. The no-dialog path below
            // passes false.
            NoticeDialogFragment dialog = NoticeDialogFragment.cancel(getString(R.string.login_refreshTokenExpired_title), getString(R.string.login_refreshTokenExpired_info), getString(R.string.login_refreshTokenExpired_ctaLogIn));
            dialog.getDefaultImpl = new AppDialogFragment.asInterface() {
                // This button is left empty, so it just closes the dialog without opening login.
                public final void C_() {
                }

                public final void cancel() {
                    LauncherActivity.this.analyticsTracker.cancel();
                    Activity activity = LauncherActivity.this.contextHolder.onTransact_3;
                    activity.startActivity(LoginViaEmailActivity.Cancellable(activity, true, false));
                }
            };
            dialog.show(getSupportFragmentManager(), "notification_dialog");
            return;
        }
        Activity activity = this.contextHolder.onTransact_3;
        activity.startActivity(LoginViaEmailActivity.Cancellable(activity, false, false));
    }

    public final void ComponentActivity() {
        LinkAndHelpNavigator holder = this.contextHolder;
        // NEW_TASK with CLEAR_TASK replaces the launcher's task with the takeover screen. The same
        // pattern appears in the prepay, postpay and maintenance methods below.
        Intent intent = new Intent(PrePaidPlansTakeOverActivity.getIntent(holder.onTransact_3));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        holder.onTransact_3.startActivity(intent);
    }

    public final void ComponentActivity$3() {
        LinkAndHelpNavigator holder = this.contextHolder;
        Intent intent = new Intent(PrepayTakeOverActivity.getIntent(holder.onTransact_3));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        holder.onTransact_3.startActivity(intent);
    }

    public final void onStateChanged() {
        LinkAndHelpNavigator holder = this.contextHolder;
        Intent intent = new Intent(PostpayTakeOverActivity.createIntent(holder.onTransact_3));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        holder.onTransact_3.startActivity(intent);
    }

    /**
     * No task flags are set here, unlike the other takeovers, so the launcher task is kept under
     * this screen.
     */
    public final void onTransact() {
        Activity activity = this.contextHolder.onTransact_3;
        activity.startActivity(GenericTakeoverActivity.createIntent(activity));
    }

    public final void ComponentActivity$2() {
        LinkAndHelpNavigator holder = this.contextHolder;
        Intent intent = new Intent(holder.onTransact_3, UnPlannedMaintenanceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        holder.onTransact_3.startActivity(intent);
    }

    /**
     * Sets the greeting from the presenter's Spanned text, so markup spans are kept.
     */
    public final void Cancellable(Spanned spanned) {
        this.greetingTextView.setText(spanned);
    }

    /**
     * The throwable is not read; a default ErrorScreenParams from the builder is always shown,
     * then the launcher finishes.
     */
    public final void a_(Throwable throwable) {
        ErrorScreenParams errorParams = new ErrorScreenParams.asInterface(getResources()).asInterface().asInterface;
        Activity activity = this.contextHolder.onTransact_3;
        activity.startActivity(ErrorActivity.Cancellable(activity, errorParams));
        finish();
    }

    public final void onCreate() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public final void asInterface() {
        // View.GONE also frees the spinner's layout space.
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Same result as asInterface(). NoOpListener also has k_ and _access$001, but its versions do
     * nothing.
     */
    public final void k_() {
        this.progressBar.setVisibility(View.GONE);
    }

    public final void _access$001() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The remaining lifecycle methods each call the matching Callback hook before the super call.
     */
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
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

    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * Used only as the refresh presenter's view in onCreate, so its error and progress callbacks
     * change nothing on screen.
     */
    static final class NoOpListener implements PresenterView {
        public final void a_(Throwable throwable) {
        }

        public final void _access$001() {
        }

        public final void k_() {
        }
    }
}
