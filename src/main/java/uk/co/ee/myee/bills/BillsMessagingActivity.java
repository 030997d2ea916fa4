/*
 * Shows a list of bill messages passed in through the launching Intent, with a formatted toolbar
 * title and a help menu item, and reports a billing page view. createIntent stores the list as an
 * extra under LIST_TYPES, and onCreate reads it back from the same key. onCreate builds a
 * BillMessagesAdapter only when that extra is present, so without it the RecyclerView stays empty.
 * The injected navigator is registered as a lifecycle observer and later opens the charges web
 * page from onChargesHelpClicked. Each lifecycle override calls the matching Callback hook before
 * delegating to the superclass.
 */
package uk.co.ee.myee.bills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;

import java.util.ArrayList;

import o.PageAnalyticsData;
import o.PageViewLogger;
import o.PageViewReportingActivity;
import o.FontResourcesParserCompat$FontFileResourceEntry;
import o.BrowserNavigator;
import o.BrowserPage;
import o.ScreenViewSetup;
import o.BillsHelpRouter;
import o.addTransition;
import o.byteArrayToHexString;
import javax.inject.Inject;
import o.TrackedPage;
import o.getDrawableFromResourceValue;
import o.HelpSectionOpener;
import o.getNextAnim;
import o.BillMessagesAdapter;
import o.ToolbarContent;
import o.AppTextFormatter;
import o.ChargesExplainedClickListener;

import uk.co.ee.myee.R;

public class BillsMessagingActivity extends PageViewReportingActivity {
    /**
     * Set by the generated binding when ButterKnife.bind runs in onCreate; before that call this
     * field and recyclerView are unset.
     */
    @BindView(R.id.toolbar) getNextAnim toolbar;
    @BindView(R.id.message_recycler) RecyclerView recyclerView;
    @Inject public BrowserNavigator navigator;
    @Inject public PageViewLogger dispatcher;
    @Inject public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> holderProvider;
    @Inject public BillsHelpRouter helpRouter;
    @Inject public AppTextFormatter textFormatter;

    /**
     * Extra key shared by createIntent and onCreate; both must use the same string for the list to
     * survive the trip through the Intent.
     */
    private static final String LIST_TYPES = "listTypes";

    /**
     * The ArrayList goes through the Serializable overload of putExtra, which is why onCreate
     * reads it back with getSerializable.
     */
    public static Intent createIntent(Context context, ArrayList<FontResourcesParserCompat$FontFileResourceEntry> listTypes) {
        Intent intent = new Intent(context, BillsMessagingActivity.class);
        intent.putExtra(LIST_TYPES, listTypes);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The layout must be set before ButterKnife.bind, because the binding looks up the toolbar
        // and recycler by id in the inflated view tree.
        setContentView(R.layout.activity_bills_messaging);

        ButterKnife.bind(this);
        // Lets navigator receive this activity's lifecycle events; it is the same object
        // onChargesHelpClicked uses to open a page.
        getLifecycle().addObserver(navigator);
        // Unchecked cast of the extra; an absent extra yields null, and the adapter setup below is
        // then skipped.
        ArrayList<FontResourcesParserCompat$FontFileResourceEntry> viewTypes = (ArrayList<FontResourcesParserCompat$FontFileResourceEntry>) bundle.getSerializable(LIST_TYPES);
        if (viewTypes != null) {
            // The click listener is given this activity so that row clicks can reach back into it.
            BillMessagesAdapter adapter = new BillMessagesAdapter(getResources(), viewTypes, textFormatter, new ChargesExplainedClickListener(this));
            // Tells RecyclerView that item changes do not change the recycler's own size, so it
            // can skip relayout of itself.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }

        // The toolbar must be installed as the action bar before getSupportActionBar on the next
        // line can return it.
        setSupportActionBar(toolbar);

        ScreenViewSetup.asInterface(getSupportActionBar());

        // The title is passed through textFormatter, and the page is tagged
        // POSTPAY_L2__BILLS_AND_PAYMENTS, before the config is wrapped in ToolbarContent and
        // handed to the toolbar.
        ToolbarContent.Cancellable toolbarConfig = new ToolbarContent.Cancellable();
        toolbarConfig.ComponentActivity = textFormatter.onTransact(getString(R.string.billing_billingSummary_navBarTitle));
        toolbarConfig.asInterface_3 = TrackedPage.POSTPAY_L2__BILLS_AND_PAYMENTS;
        toolbar.getDefaultImpl(new ToolbarContent(toolbarConfig, (byte) 0));
    }

    /**
     * Opens the charges-explained URL from string resources through navigator; the View argument
     * is not read.
     */
    public void onChargesHelpClicked(View view) {
        navigator.getDefaultImpl(new BrowserPage(getString(R.string.global_urls_billChargesExplained)), null);
    }

    @Override
    public final void x_() {
        // Gets a fresh holder on each call and labels it with the billing analytics string. Its
        // cancel() result is stored in the inherited getOnBackPressedDispatcher field and sent to
        // the logger under the same label.
        PageAnalyticsData.getDefaultImpl holder = holderProvider.get();
        holder.onTransact = getString(R.string.analytics_billing);
        getOnBackPressedDispatcher = holder.cancel();
        dispatcher.cancel(getString(R.string.analytics_billing), getOnBackPressedDispatcher);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        // The home (up) item finishes this activity instead of navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            Callback.onOptionsItemSelected_EXIT();
            return true;
        } else if (item.getItemId() == R.id.item_help) {
            addTransition analyticsReporter = toolbar.getDefaultImpl;
            BillsHelpRouter helpRouter = this.helpRouter;
            byteArrayToHexString helpAction = new HelpSectionOpener(helpRouter);
            if (analyticsReporter.Cancellable()) {
                helpAction.accept(analyticsReporter.cancel());
            }
            Callback.onOptionsItemSelected_EXIT();
            return true;
        }
        // Every return path calls onOptionsItemSelected_EXIT, so each ENTER call above is matched.
        boolean handled = super.onOptionsItemSelected(item);
        Callback.onOptionsItemSelected_EXIT();
        return handled;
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
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
