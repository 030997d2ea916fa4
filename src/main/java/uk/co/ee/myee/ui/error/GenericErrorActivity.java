/*
 * Shows a configurable error page whose title, message and button text come from intent extras,
 * and decides on exit whether to report the error action. The extras also set two flags.
 * navigation makes the button simply close the page, and finishApp suppresses the
 * handleErrorAction(false) call on back or home. Without extras the views keep their texts from
 * setContentView and both flags stay false. The analytics screen view is tagged with the current
 * session's journey.
 */
package uk.co.ee.myee.ui.error;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import common.AnalyticsEvent;
import common.ExternalLinks;
import common.Preferences;
import common.OnClick;
import common.ActivityComponent;
import common.BindView;
import common.LifecycleLogger;
import common.ViewBinder;
import common.Inject;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.BaseActivity;

public class GenericErrorActivity extends BaseActivity {

    @Inject ExternalLinks errorTracker;
    @Inject Preferences presenter;

    @BindView(R.id.generic_error_title) TextView titleText;
    @BindView(R.id.generic_error_message) TextView messageText;
    @BindView(R.id.generic_error_image) ImageView imageView;
    @BindView(R.id.generic_error_cta) Button genericErrorCta;

    /**
     * Copied from the mUrl extra only when that extra is non-empty; otherwise it stays null.
     */
    private String url;
    /**
     * When true, the call-to-action finishes this activity instead of calling
     * handleErrorAction(true).
     */
    private boolean navigation;
    /**
     * When true, leaving by back or home skips handleErrorAction(false) and only finishes.
     */
    private boolean finishApp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_error);
        ViewBinder.bind(this);

        // Set up the page with texts from the intent extras
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            final String mUrl = extras.getString("mUrl");
            final String title = extras.getString("title");
            final String message = extras.getString("message");
            final String cta = extras.getString("cta");
            navigation = extras.getBoolean("navigation");

            // Each extra is applied only when it is non-empty, so a missing or blank value leaves
            // that view as setContentView created it.
            if (!TextUtils.isEmpty(mUrl)) {
                url = mUrl;
            }
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(textFormatter.format(title));
            }
            if (!TextUtils.isEmpty(message)) {
                messageText.setText(textFormatter.format(message));
            }
            // The button is made visible only when a label was supplied; otherwise this code
            // leaves its visibility unchanged.
            if (!TextUtils.isEmpty(cta)) {
                genericErrorCta.setText(cta);
                genericErrorCta.setVisibility(View.VISIBLE);
            }
            // Defaults to false when the key is absent. For example, extras that hold only a title
            // leave finishApp false, so back still reports the error action.
            finishApp = extras.getBoolean("finishApp", false);
        }

        // Analytics screen
        analyticsEvent = new AnalyticsEvent.Builder()
            .setJourney(sessionManager.getSession().getJourney())
            .setSection(getString(R.string.analytics_errors))
            .build();
        analyticsTracker.trackScreen(getString(R.string.analytics_errors_genericError), analyticsEvent.getContextData());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // handleErrorAction(false) runs only when finishApp is false; finish is called in both
        // cases.
        if (! finishApp) {
            errorTracker.handleErrorAction(false);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LifecycleLogger.logMenuItemSelectedStart(item);
        boolean toReturn;
        // Only the home item is handled here, following the same rule as back. Other items go to
        // the superclass, and the result is returned after the end is logged.
        if (item.getItemId() == android.R.id.home) {
            if (! finishApp) {
                errorTracker.handleErrorAction(false);
            }
            finish();
            toReturn = true;
        } else {
            toReturn = super.onOptionsItemSelected(item);
        }
        LifecycleLogger.logMenuItemSelectedEnd();
        return toReturn;
    }

    @Override
    protected final void inject(final ActivityComponent actComponent) {
        actComponent.inject(this);
    }

    @OnClick(R.id.generic_error_cta)
    public void onClickErrorButton() {
        // Example: navigation=true closes the page, while navigation=false calls
        // handleErrorAction(true) and this method does not finish.
        if (navigation) {
            finish();
        } else {
            errorTracker.handleErrorAction(true);
        }
    }

    /**
     * Logs before passing the pause to the superclass.
     */
    @Override
    public void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
    }

    @Override
    public void onStart() {
        LifecycleLogger.logStart(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
    }

    @Override
    public void onStop() {
        LifecycleLogger.logStop(this);
        super.onStop();
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.logPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRestart() {
        LifecycleLogger.logRestart(this);
        super.onRestart();
    }
}
