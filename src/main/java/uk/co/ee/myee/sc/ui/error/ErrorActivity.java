/*
 * Shows a configurable error screen from an ErrorScreenParams parcel that callers put into the
 * intent through the static factory methods. onCreate binds the views with ButterKnife, fills the
 * title, message, button text, icon and details line from the parcel, and keeps the analytics page
 * name, error code and exit flags in fields. onStart logs an error when no page name came with the
 * parcel, and onSaveInstanceState reports the page view. Back and the button both go through
 * leave(), which either finishes or starts the launcher.
 */
package uk.co.ee.myee.sc.ui.error;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import o.BlankStringCheck;
import o.AnalyticsContextEvent;
import o.ErrorScreenIcon;
import o.ErrorScreenParams;
import o.HtmlTextFormatter;
import javax.inject.Inject;
import javax.inject.Provider;
import o.AnalyticsContextData;
import o.KeyboardAndSnackbarHelper;
import o.LinkAndHelpNavigator;
import o.PageViewTracker;
import o.SignedInUserSession;
import o.readColumns;
import o.PlainScreenActivity;
import o.setTag;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.AppDataUnavailableException;
import uk.co.ee.myee.launcher.LauncherActivity;

public class ErrorActivity extends PlainScreenActivity {
    private static final Logger LOGGER = LoggerFactory.getLogger("ErrorActivity");
    @BindView(R.id.errorDetails)
    TextView errorDetails;
    @BindView(R.id.errorIcon)
    ImageView errorIcon;
    @BindView(R.id.errorCta)
    Button genericErrorCta;
    @BindView(R.id.cantDetectInfo)
    TextView messageText;
    @BindView(R.id.title)
    TextView titleText;
    @Inject
    public SignedInUserSession asInterface;
    @Inject
    public LinkAndHelpNavigator cancel;
    @Inject
    public HtmlTextFormatter getDefaultImpl;
    /**
     * Analytics page name from the parcel; when BlankStringCheck.Cancellable reports it, onStart
     * logs an error and onSaveInstanceState falls back to
     * R.string.analytics_errors_genericErrorV2.
     */
    private String analyticsState;
    // When set, leaving the screen only closes it instead of restarting the launcher
    private boolean finishOnExit;
    @Inject
    public PageViewTracker Cancellable;
    @Inject
    public Provider<AnalyticsContextData.onTransact> onTransact;
    private boolean fromLauncher;
    /**
     * Starts as setTag.cancel() and is replaced only when the parcel's asInterface code passes the
     * check; onTransact() on it decides whether Cancellable() is read for the details line and the
     * log message.
     */
    private setTag<String> errorCode = setTag.cancel();

    /**
     * All four factory methods build the same explicit intent, storing the parcel under the
     * "params" key that onCreate reads back.
     */
    public static Intent Cancellable(Context context, ErrorScreenParams params) {
        Intent intent = new Intent(context, ErrorActivity.class);
        intent.putExtra("params", params);
        return intent;
    }

    public static Intent createIntent(Context context, ErrorScreenParams params) {
        return Cancellable(context, params);
    }

    public static Intent newIntent(Context context, ErrorScreenParams params) {
        return Cancellable(context, params);
    }

    public static Intent asInterface(Context context, ErrorScreenParams params) {
        return Cancellable(context, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        ButterKnife.bind(this);

        // When the extras hold no "params" entry, every view keeps its layout text and the fields
        // keep their defaults, so fromLauncher stays false.
        ErrorScreenParams params = (ErrorScreenParams) getIntent().getExtras().getParcelable("params");
        if (params != null) {
            String errorMessage = params.access$001;
            String actionText = params.cancel;
            ErrorScreenIcon iconType = params.getDefaultViewModelProviderFactory;
            if (!BlankStringCheck.Cancellable(params.asInterface)) {
                this.errorCode = setTag.onTransact(params.asInterface);
            }

            this.analyticsState = params.onTransact;
            this.finishOnExit = params.getLifecycle;

            // The name-bearing title is used only when both titleWithName and the session name
            // pass the check; for example titleWithName "Hi %s" with name N gives "Hi N" via
            // String.format. Otherwise the plain title is used if it passes, else the layout title
            // stays.
            String name = this.asInterface.cancel();
            String title = params.Cancellable;
            String titleWithName = params.getDefaultImpl;
            if (!BlankStringCheck.Cancellable(titleWithName) && !BlankStringCheck.Cancellable(name)) {
                this.titleText.setText(this.getDefaultImpl.Cancellable(String.format(titleWithName, name)));
            } else if (!BlankStringCheck.Cancellable(title)) {
                this.titleText.setText(this.getDefaultImpl.Cancellable(title));
            }

            // Message and button text replace the layout text only when non-null and non-empty;
            // the message goes through the HTML formatter, the button text is set as given.
            if (!TextUtils.isEmpty(errorMessage)) {
                this.messageText.setText(this.getDefaultImpl.Cancellable(errorMessage));
            }
            if (!TextUtils.isEmpty(actionText)) {
                this.genericErrorCta.setText(actionText);
            }

            if (iconType != null) {
                ImageView imageView = this.errorIcon;
                Resources resources = getResources();
                // R.drawable.warning is the fallback: LOCK, RECYCLE and PERSON pick their own
                // drawables, any other icon value keeps the warning, and a null icon leaves the
                // layout image untouched.
                int i = R.drawable.warning;
                switch (iconType) {
                    case LOCK:
                        i = R.drawable.error_lock;
                        break;
                    case RECYCLE:
                        i = R.drawable.error_circle;
                        break;
                    case PERSON:
                        i = R.drawable.error_person;
                        break;
                }
                imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, i, getTheme()));
            }

            // With no error code an empty string is passed, so the details line still gets what
            // readColumns.onTransact builds from the KeyboardAndSnackbarHelper value.
            String codeText = this.errorCode.onTransact() ? this.errorCode.Cancellable() : "";
            this.errorDetails.setText(readColumns.onTransact(codeText, KeyboardAndSnackbarHelper.onTransact()));
            this.fromLauncher = params.ComponentActivity;
        }
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
        // The AppDataUnavailableException is passed as the throwable so the log carries a stack
        // trace of this call; with code E42 the message ends in " Error code: E42".
        if (BlankStringCheck.Cancellable(this.analyticsState)) {
            String errorMsg = "Analytics state was not provided to the generic error activity/Please examine Stacktrace and amend.";
            if (this.errorCode.onTransact()) {
                StringBuilder sb = new StringBuilder();
                sb.append(errorMsg);
                sb.append(" Error code: ");
                sb.append(this.errorCode.Cancellable());
                errorMsg = sb.toString();
            }
            LOGGER.error(errorMsg, new AppDataUnavailableException(errorMsg));
        }
    }

    @Override
    public final void onSaveInstanceState() {
        // The builder's getDefaultImpl is set to the analytics_errors string before asInterface()
        // builds the event passed with the page name to the PageViewTracker.
        AnalyticsContextData.onTransact builder = this.onTransact.get();
        builder.getDefaultImpl = getString(R.string.analytics_errors);
        AnalyticsContextEvent state = builder.asInterface();
        String pageName = this.analyticsState;
        if (BlankStringCheck.Cancellable(this.analyticsState)) {
            pageName = getString(R.string.analytics_errors_genericErrorV2);
        }
        this.Cancellable.asInterface(pageName, state);
    }

    /**
     * Does not call super, so back never finishes the screen by itself; leave() decides.
     */
    public void onBackPressed() {
        leave();
    }

    @OnClick
    void onClickErrorButton() {
        leave();
    }

    /**
     * With finishOnExit false the launcher is started from this.cancel.onTransact_3 with
     * fromLauncher and false, and this activity is not finished here.
     */
    private void leave() {
        if (this.finishOnExit) {
            finish();
            return;
        }
        this.cancel.onTransact_3.startActivity(LauncherActivity.cancel(this.cancel.onTransact_3, this.fromLauncher, false));
    }

    /**
     * Each lifecycle override reports to Dynatrace Callback first and then calls super.
     */
    public void onDestroy() {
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

    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
