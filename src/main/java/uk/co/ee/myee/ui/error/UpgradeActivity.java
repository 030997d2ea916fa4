/*
 * Shows a forced-upgrade screen. On creation it binds its views, builds an analytics event with
 * the user id and a notifications label, and tracks a forced-upgrade event. Tapping the upgrade
 * view opens the store page for this app's package and sets a flag. When the activity next resumes
 * with that flag set, it clears the flag, reloads the CMS content, clears the session and turns
 * off the navigator's loading state. That flag is the only state shared between the click handler
 * and onResume.
 */
package uk.co.ee.myee.ui.error;

import android.os.Bundle;

import common.ActivityComponent;
import common.AnalyticsEvent;
import common.LifecycleLogger;
import common.SessionManager;
import o.u14a5;
import o.u632;
import o.ue05;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.BaseActivity;
import uk.co.ee.myee.util.cms.ContentLoader;

public class UpgradeActivity extends BaseActivity {

    @ue05
    SessionManager sessionManager;
    @ue05
    ContentLoader cmsContentLoader;

    /**
     * Set only by onUpgradeClicked and consumed in onResume, so the reload and session clear run
     * on the first resume after the store was opened, not on every resume.
     */
    private boolean upgradeClicked = false;

    /**
     * Creates this activity.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(2130968633);
        u632.ˋ(this);
        // The event is kept in the inherited analyticsEvent field and passed as JSON to the
        // tracking call below.
        analyticsEvent = new AnalyticsEvent.Builder()
                .setUserId(contentStore.get().getUserId())
                .setLabel(getString(R.string.analytics_notifications))
                .build();

        analytics.track(getString(R.string.analytics_notifications_forcedUpgrade), analyticsEvent.toJson());
    }

    /**
     * Resumes the activity.
     */
    @Override
    protected void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
        // Returning from the store after the upgrade button was pressed
        if (upgradeClicked) {
            // Reset first so a later resume without another tap does not repeat the reload and the
            // session clear.
            upgradeClicked = false;
            cmsContentLoader.reload();
            sessionManager.clear();
            navigator.setLoading(false);
        }
    }

    /**
     * Injects this activity.
     */
    @Override
    protected final void inject(final ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Opens the app's store page.
     */
    @u14a5
    void onUpgradeClicked() {
        navigator.openStore(getPackageName());
        // Set after the store is opened, so returning to this activity triggers the reset in
        // onResume.
        upgradeClicked = true;
    }

    @Override
    public void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.logPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleLogger.logRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        LifecycleLogger.logStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger.logStop(this);
        super.onStop();
    }
}
