/*
 * Shows the unplanned-maintenance screen from the activity_planned_maintenance layout and binds
 * its click handler. A tap on the maintenance link hands the help URL to the injected
 * BrowserHandover and then passes the same URL to UnplannedMaintenanceTracker. Both injected
 * fields must be set before onCreate runs. Each onX lifecycle method except onSaveInstanceState
 * calls the matching Callback method before the superclass.
 */
package uk.co.ee.myee.maintenance;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import o.ArgumentChecks;
import javax.inject.Inject;
import o.BrowserHandover;
import o.HandoverPage;
import o.PlainScreenActivity;
import o.UnplannedMaintenanceTracker;

import uk.co.ee.myee.R;

public class UnPlannedMaintenanceActivity extends PlainScreenActivity {
    @Inject
    public UnplannedMaintenanceTracker loadingHelper;
    @Inject
    public BrowserHandover lifecycleObserver;


    @Override
    public final void onSaveInstanceState() {
    }


    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, which looks up maintenance_cta in it.
        // Binding first would throw because that view would not exist yet.
        this.setContentView(R.layout.activity_planned_maintenance);
        ButterKnife.bind(this);
        // loadingHelper is used here in onCreate, so injection must have filled it by now or this
        // line throws NullPointerException.
        this.loadingHelper.cancel();
        // The handover is registered as an observer here, so it gets this activity's lifecycle
        // events from onCreate on.
        this.getLifecycle().addObserver(this.lifecycleObserver);
    }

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

    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    @OnClick
    public void onMaintenanceCtaClick() {
        // The same URL string goes into the HandoverPage for the handover call and then, after
        // that call returns, to the tracker.
        String url = this.getString(R.string.global_urls_maintenanceHelp);
        BrowserHandover observer = this.lifecycleObserver;
        HandoverPage args = new HandoverPage(url);
        ArgumentChecks.Cancellable(args, "breakToWebModel");
        observer.asInterface(args, null);
        this.loadingHelper.Cancellable(url);
    }
}
