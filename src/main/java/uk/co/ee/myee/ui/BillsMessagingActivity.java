/*
 * Shows a list of billing message types, passed in by the launching intent, in a RecyclerView
 * through ListTypesAdapter. onCreate derives the customer type from the small-business flag and
 * stores it in the session. It then binds the views, fills the list and records a billing screen
 * view with analytics. The same customer type is sent when the go-paperless menu item is tapped.
 * The remaining lifecycle callbacks only log through LifecycleLogger before deferring to the
 * superclass.
 */
package uk.co.ee.myee.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import o.AccountType;
import o.ActivityComponent;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsScreen;
import o.AppToolbar;
import o.BindView;
import o.CustomerType;
import o.Journey;
import o.LifecycleLogger;
import o.LinearLayoutManager;
import o.RecyclerView;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.adapters.ListTypesAdapter;

public class BillsMessagingActivity extends BaseActivity {

    @BindView
    AppToolbar toolbar;
    @BindView
    RecyclerView recyclerView;

    /**
     * This stays CONSUMER unless the intent's smallBusiness extra is true. It feeds both the
     * session and click tracking.
     */
    private CustomerType accountType = CustomerType.CONSUMER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);

        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // A missing smallBusiness key reads as false, which keeps the consumer default.
        if (extras.getBoolean("smallBusiness"))
            accountType = CustomerType.SMALL_BUSINESS;
        session.setCustomerType(accountType);
        setContentView(R.layout.activity_bills_messaging);
        ViewBinder.bind(this);

        ArrayList listTypes = (ArrayList) extras.getSerializable("listTypes");

        // Without a listTypes extra, the recycler view gets no adapter and shows no rows.
        if (listTypes != null) {
            ListTypesAdapter adapter = new ListTypesAdapter(getResources(), listTypes, session, eventTracker);
            // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's
            // contents change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager());
            recyclerView.setAdapter(adapter);
        }

        setupToolbar(toolbar);
        getActionBarHelper().showHomeButton();
        getActionBarHelper().hideTitle();

        // The event is kept in the inherited analyticsEvent field, and trackScreen just below
        // sends its params along with the billing label.
        analyticsEvent = new AnalyticsEvent.Builder()
                .setBrand(AnalyticsBrand.EE)
                .setLabel(getString(R.string.analytics_billing))
                .setAccountType(AccountType.POSTPAY)
                .setJourney(Journey.L2)
                .build();

        analytics.trackScreen(getString(R.string.analytics_billing), analyticsEvent.getParams());

    }

    @Override
    protected final void inject(ActivityComponent component) { component.inject(this); }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bills_messaging, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LifecycleLogger.logItemStart(item);

        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else if (item.getItemId() == R.id.action_go_paperless) {
            eventTracker.trackClick(AnalyticsScreen.POSTPAY_L2__BILLS_AND_PAYMENTS, accountType);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        LifecycleLogger.logItemEnd();
        return result;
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
public void onResume() {
LifecycleLogger.logResume(this);
super.onResume();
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
