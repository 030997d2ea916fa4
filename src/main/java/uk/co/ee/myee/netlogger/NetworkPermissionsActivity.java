/*
 * Shows the network logger's permission settings screen, where the user picks logging on, thirty
 * days, while using the app, or off, and location and phone-state permissions are checked or
 * requested as needed. Each enable click handler records a PendingAction, then runs its action at
 * once when the permissions are already held, or otherwise starts a system request.
 * onRequestPermissionsResult reads that PendingAction to finish the chosen option through
 * PermissionsHelper. The helper holds this activity from onCreate until onDestroy so it can
 * refresh the radio buttons and labels. Lifecycle callbacks re-check permissions, toggle the
 * denied-permission message and send analytics events through LoggingController.
 */
package uk.co.ee.myee.netlogger;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import o.PresenterHostActivity;

import shared.ActionBarStyler;
import shared.ActivityLauncher;
import shared.AnalyticsEvent;
import shared.AppSettingsClickListener;
import shared.ContextDataMap;
import shared.DeniedPermissionsHandler;
import shared.EnableLoggingAction;
import shared.EnableThirtyDaysAction;
import shared.EnableWhileUsingAction;
import shared.HelpIntentFactory;
import shared.LoggingController;
import shared.LoggingMode;
import shared.LoggingStatus;
import shared.MapEntries;
import shared.PermissionChecker;
import shared.PermissionMessageView;
import shared.ActivityPermissionRequester;
import shared.PermissionsHelper;
import shared.ToolbarConfig;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class NetworkPermissionsActivity extends PresenterHostActivity {

    /**
     * Request code for every permission request started here; onRequestPermissionsResult returns
     * early for results carrying any other code.
     */
    private static final int REQUEST_PERMISSIONS = 14563;

    @BindView(R.id.while_using_app_container)
    View whileUsingAppContainer;

    @BindView(R.id.while_using_app_title)
    View whileUsingAppTitle;

    @BindView(R.id.while_using_app_info)
    View whileUsingAppInfo;

    @BindView(R.id.while_using_app_separator)
    View getWhileUsingAppSeparator;

    @BindView(R.id.logging_on_radio_button)
    RadioButton loggingOnRadioButton;

    @BindView(R.id.logging_on_info)
    TextView loggingOnText;

    @BindView(R.id.thirty_days_radio_button)
    RadioButton thirtyDaysRadioButton;

    @BindView(R.id.thirty_days_info)
    public TextView thirtyDaysText;

    @BindView(R.id.logging_off_radio_button)
    RadioButton loggingOffRadioButton;

    @BindView(R.id.logging_off_info)
    TextView loggingOffText;

    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;

    @BindView(R.id.while_using_app_button)
    RadioButton whileUsingAppButton;

    @BindView(R.id.permission_denied_explanation_message)
    PermissionMessageView permissionDeniedExplanationMessage;

    @Inject
    public PermissionsHelper permissionsHelper;

    @Inject
    public ActivityLauncher activityLauncher;

    @Inject
    public PermissionChecker permissionChecker;

    @Inject
    public ActivityPermissionRequester permissionRequester;

    @Inject
    public DeniedPermissionsHandler deniedPermissionsHandler;

    @Inject
    public LoggingController loggingController;

    /**
     * Current logging state. Click handlers read its mode as the old mode for the controller, and
     * the permission result path replaces it with the helper's latest status.
     */
    public LoggingStatus loggingStatus;

    /**
     * The email travels as EXTRA_EMAIL and is handed to the helper's logging timer in onCreate.
     */
    public static Intent newIntent(final Context context, final String email) {
        return new Intent(context, NetworkPermissionsActivity.class)
                .putExtra(Intent.EXTRA_EMAIL, email);
    }

    /**
     * Set by each enable click handler before permissions are requested, so the result callback
     * knows which option to finish; it stays null until one of them runs.
     */
    private PendingAction pendingAction;

    enum PendingAction {
        REGULAR,
        ONLY_THIRTY_DAYS,
        WHILE_USING_THE_APP
        }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_permissions);

        // Views must be bound before the toolbar and the helper below touch them.
        ButterKnife.bind(this);
        final String email = getIntent().getStringExtra(Intent.EXTRA_EMAIL);

        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        ActionBarStyler.style(supportActionBar);
        final ToolbarConfig.Builder toolbarConfigBuilder = new ToolbarConfig.Builder();
        toolbarConfigBuilder.title = getString(R.string.settingsNetLogger_navBarTitle);
        toolbar.cancel(new ToolbarConfig(toolbarConfigBuilder).model);

        // Lets the helper update this screen's views; onDestroy clears it again, and the result
        // handler checks it for null.
        permissionsHelper.activity = this;
        permissionsHelper.loggingTimer.setEmail(email);
    }


    @Override
    public void onStart() {
        super.onStart();

        final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

        final boolean everythingOk;
        // Before API 23 (M) permissions are granted at install time, so the check is skipped and
        // counted as granted; the same pattern recurs below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            everythingOk = permissionChecker.hasPermissions(permissions);
        } else {
            everythingOk = true;
        }

        if (everythingOk) {
            permissionsHelper.applyGranted();
        } else {
            permissionsHelper.applyDenied();
        }

        LoggingController controller = this.loggingController;

        final LoggingMode currentMode = loggingStatus.mode;

        // The controller supplies a fresh builder; channel, clickstream and context data are
        // filled in before build and logState.
        final AnalyticsEvent.Builder eventBuilder = controller.eventBuilderProvider.get();
        eventBuilder.channel = controller.getConfigString(R.string.anl_netLogger_permissionSettingsOnLaunch_channel);
        eventBuilder.clickstream = controller.getConfigString(R.string.anl_netLogger_permissionSettingsOnLaunch_clickstream);
        final String statusKey = controller.getConfigString(R.string.anl_netLogger_keys_netlogger_current_status_key);
        final String statusValue;
        // Maps the mode to an analytics value, for example THIRTY_DAY gives "30_d"; any mode other
        // than the three listed gives an empty string.
        if (currentMode.equals(LoggingMode.ON)) {
            statusValue = "on";
        } else if (currentMode.equals(LoggingMode.OFF)) {
            statusValue = "off";
        } else if (currentMode.equals(LoggingMode.THIRTY_DAY)) {
            statusValue = "30_d";
        } else {
            statusValue = "";
        }
        MapEntries.checkEntryNotNull(statusKey, statusValue);
        // A map with a single entry pairing the status key with the status value.
        final ContextDataMap contextData = ContextDataMap.create(1, new Object[]{statusKey, statusValue});
        eventBuilder.contextData = contextData;
        controller.logState(R.string.anl_netLogger_permissionSettingsOnLaunch_state, eventBuilder.build());
    }

    @Override
    public void onResume() {
        super.onResume();

        final boolean everythingOk;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            everythingOk = permissionChecker.hasPermissions(PermissionsHelper.getLocationPermissions());
        } else {
            everythingOk = true;
        }

        // With location permissions held, the message is hidden. Without them, it is shown and
        // opens app settings on click only when a rationale should be shown; otherwise its
        // visibility is left as it was.
        if (everythingOk) {
            permissionDeniedExplanationMessage.setVisibility(View.GONE);
            deniedPermissionsHandler.onCreate();
        } else if (deniedPermissionsHandler.shouldShowRationale()) {
            permissionDeniedExplanationMessage.setVisibility(View.VISIBLE);
            permissionDeniedExplanationMessage.setOnClickListener(new AppSettingsClickListener(this));
        }

        // Skipped while no status has been stored yet.
        if (loggingStatus != null) {
            updateRadioButtons(loggingStatus);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the helper from reaching into a destroyed activity.
        permissionsHelper.activity = null;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's home item behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.item_help) {
            final ActivityLauncher launcher = this.activityLauncher;
            final String title = getString(R.string.help_whatIsNetLogger_title);
            final String info = getString(R.string.help_whatIsNetLogger_info);
            final Intent helpIntent = HelpIntentFactory.create(launcher.context, R.drawable.help_largel, title, info);
            // SINGLE_TOP reuses the help screen when it is already on top instead of stacking
            // another copy.
            helpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launcher.context.startActivity(helpIntent);

            LoggingController controller = this.loggingController;
            final AnalyticsEvent.Builder eventBuilder = controller.eventBuilderProvider.get();
            eventBuilder.channel = controller.getConfigString(R.string.anl_netLogger_permissionSettingsContextualHelp_channel);
            eventBuilder.clickstream = controller.getConfigString(R.string.anl_netLogger_permissionSettingsContextualHelp_clickstream);
            final String helpKey = controller.getConfigString(R.string.anl_netLogger_keys_netlogger_contextual_help_key);
            final String helpValue = controller.getConfigString(R.string.anl_netLogger_permissionSettingsContextualHelp_contextual_help);
            MapEntries.checkEntryNotNull(helpKey, helpValue);
            final ContextDataMap contextData = ContextDataMap.create(1, new Object[]{helpKey, helpValue});
            eventBuilder.contextData = contextData;
            controller.logState(R.string.anl_netLogger_permissionSettingsContextualHelp_state, eventBuilder.build());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }

        // An empty grantResults array leaves this true, so it is handled like a full grant.
        boolean allGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            // REGULAR enables the timer without a limit, refreshes the thirty-day label, radio
            // buttons and while-using option from the helper's current status, then reports OFF to
            // ON.
            if (pendingAction == PendingAction.REGULAR) {
                final PermissionsHelper helper = permissionsHelper;
                helper.loggingTimer.enable();
                final NetworkPermissionsActivity activity = helper.activity;
                if (activity != null) {
                    final LoggingStatus status = helper.statusSource.currentStatus();
                    activity.loggingStatus = status;
                    final CharSequence thirtyDaysLabel = status.thirtyDaysLabel;
                    activity.thirtyDaysText.setText(thirtyDaysLabel);
                    activity.updateRadioButtons(status);
                    activity.showWhileUsingAppOption(status.whileUsingAppAvailable);
                }
                loggingController.changeLoggingMode(LoggingMode.OFF, LoggingMode.ON);

            } else if (pendingAction == PendingAction.WHILE_USING_THE_APP) {
                // The helper applies the while-using state; no mode change is reported on this
                // path.
                permissionsHelper.applyWhileUsing();

            } else {
                // Every other value, ONLY_THIRTY_DAYS or a null pendingAction, enables the timer
                // for the period held in milliseconds in a string resource, refreshes the screen
                // and reports OFF to THIRTY_DAY.
                final PermissionsHelper helper = permissionsHelper;
                // Long.parseLong throws NumberFormatException if that resource is not a plain
                // integer.
                helper.loggingTimer.enableFor(Long.parseLong(helper.context.getString(R.string.settingsNetLogger_thirty_days_period_in_milliseconds)));
                final NetworkPermissionsActivity activity = helper.activity;
                if (activity != null) {
                    final LoggingStatus status = helper.statusSource.currentStatus();
                    activity.loggingStatus = status;
                    final CharSequence thirtyDaysLabel = status.thirtyDaysLabel;
                    activity.thirtyDaysText.setText(thirtyDaysLabel);
                    activity.updateRadioButtons(status);
                    activity.showWhileUsingAppOption(status.whileUsingAppAvailable);
                }
                loggingController.changeLoggingMode(LoggingMode.OFF, LoggingMode.THIRTY_DAY);
            }
            return;
        }

        // A denied background location permission is not counted as a denial here.
        boolean permissionDenied = false;
        // Indexes permissions and grantResults together, so the two arrays must line up entry for
        // entry.
        for (int i = 0; i < permissions.length; i++) {
            if (!permissions[i].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permissionDenied = true;
                break;
            }
        }
        // Any non-background denial applies the denied state, while a background-only denial
        // falls back to while-using. Either way, the rationale is shown only when no permission
        // would prompt again.
        if (permissionDenied) {
            permissionsHelper.applyDenied();
            if (isPermanentlyDenied()) {
                deniedPermissionsHandler.showRationale();
            }
        } else {
            permissionsHelper.applyWhileUsing();
            if (isPermanentlyDenied()) {
                deniedPermissionsHandler.showRationale();
            }
        }
    }

    @OnClick
    void enableLogging() {
        // Read before any change so the controller receives the mode the user is leaving.
        final LoggingMode oldMode = loggingStatus.mode;

        // Set before requesting so a later grant takes the REGULAR branch of
        // onRequestPermissionsResult.
        pendingAction = PendingAction.REGULAR;

        final String[] permissions = PermissionsHelper.getLocationPermissions();
        // Runs EnableLoggingAction now if permissions are held; otherwise a request goes out and
        // its result arrives in onRequestPermissionsResult.
        requestPermissionsThen(permissions, new EnableLoggingAction(this));

        final boolean everythingOk;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            everythingOk = permissionChecker.hasPermissions(permissions);
        } else {
            everythingOk = true;
        }

        // Reported here only when permissions are already held; after a granted request the result
        // handler reports the change instead.
        if (everythingOk) {
            loggingController.changeLoggingMode(oldMode, LoggingMode.ON);
        }
    }

    @OnClick
    void enableLoggingForThirtyDays() {
        final LoggingMode oldMode = loggingStatus.mode;

        // Selects the thirty-day branch for a later permission result.
        pendingAction = PendingAction.ONLY_THIRTY_DAYS;

        final String[] permissions = PermissionsHelper.getLocationPermissions();
        requestPermissionsThen(permissions, new EnableThirtyDaysAction(this));

        final boolean everythingOk;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            everythingOk = permissionChecker.hasPermissions(permissions);
        } else {
            everythingOk = true;
        }

        if (everythingOk) {
            loggingController.changeLoggingMode(oldMode, LoggingMode.THIRTY_DAY);
        }
    }

    @OnClick
    void enableLoggingForWhileUsingTheApp() {
        final LoggingMode oldMode = loggingStatus.mode;

        pendingAction = PendingAction.WHILE_USING_THE_APP;

        // Requests fine location and phone state rather than the helper's location permission set
        // used by the other options.
        final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
        requestPermissionsThen(permissions, new EnableWhileUsingAction(this));

        final boolean everythingOk;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            everythingOk = permissionChecker.hasPermissions(permissions);
        } else {
            everythingOk = true;
        }

        if (everythingOk) {
            loggingController.changeLoggingMode(oldMode, LoggingMode.THIRTY_DAY);
        }
    }

    @OnClick
    void disableLogging() {
        final LoggingMode oldMode = loggingStatus.mode;

        // Switching off needs no permission request; the helper moves to its denied state and the
        // change is reported at once.
        permissionsHelper.applyDenied();

        loggingController.changeLoggingMode(oldMode, LoggingMode.OFF);
    }

    /**
     * Only reveals the option's views; passing false leaves their current visibility unchanged.
     */
    public final void showWhileUsingAppOption(final boolean show) {
        if (show) {
            whileUsingAppContainer.setVisibility(View.VISIBLE);
            whileUsingAppButton.setVisibility(View.VISIBLE);
            whileUsingAppTitle.setVisibility(View.VISIBLE);
            whileUsingAppInfo.setVisibility(View.VISIBLE);
            getWhileUsingAppSeparator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each radio button's checked state comes from the matching flag of status.
     */
    public final void updateRadioButtons(final LoggingStatus status) {
        loggingOnRadioButton.setChecked(status.loggingOn);
        thirtyDaysRadioButton.setChecked(status.thirtyDays);
        loggingOffRadioButton.setChecked(status.loggingOff);
        whileUsingAppButton.setChecked(status.whileUsingApp);
    }

    /**
     * Before API 23 the action runs at once. Later it runs only when permissions are held;
     * otherwise a request is made with REQUEST_PERMISSIONS and a no-op callback, so the outcome is
     * handled only in onRequestPermissionsResult.
     */
    private void requestPermissionsThen(final String[] permissions, final Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionChecker.hasPermissions(permissions)) {
                runnable.run();
            } else {
                permissionRequester.requestPermissions(permissions, REQUEST_PERMISSIONS, false, new NoOpPermissionCallback());
            }
        } else {
            runnable.run();
        }
    }

    /**
     * True when ActivityCompat reports no rationale for any location permission; returns false at
     * the first one that has a rationale, and an empty list gives true.
     */
    private boolean isPermanentlyDenied() {
        final String[] permissions = PermissionsHelper.getLocationPermissions();
        for (final String permission : permissions) {
            final boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            if (shouldShowRequestPermissionRationale) {
                return false;
            }
        }
        return true;
    }

    public void openAppSettings(View view) {
        final ActivityLauncher launcher = this.activityLauncher;
        // Opens the system details page for this app's package; NEW_TASK lets the start work from
        // a context that is not an activity.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + launcher.context.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcher.context.startActivity(intent);
    }

    /**
     * The empty body means this override saves nothing.
     */
    @Override
    public final void onSaveInstanceState() {
    }

}
