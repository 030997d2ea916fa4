/*
 * Shows a list of bill messages passed in through the intent, under a toolbar that goes back and a
 * help menu. newIntent packs the message types under "listTypes", and onCreate reads them back
 * into a MessagesAdapter. The adapter's click handler opens the bill-charges-explained web page
 * through the injected navigator. On saving state, a screen-state bundle is put in the state store
 * under the billing analytics string.
 */
package uk.co.ee.myee.sc.ui;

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

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class BillsMessagingActivity extends BaseActivity {

    @Inject
    public WebNavigator navigator;

    @Inject
    public HelpHandler helpHandler;

    @Inject
    public Provider<ScreenState> screenState;

    @Inject
    public TitleFormatter titleFormatter;

    @Inject
    public StateStore stateStore;

    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;
    @BindView(R.id.message_recycler)
    RecyclerView recyclerView;

    /**
     * The extra key here must match the one onCreate reads with getSerializable.
     */
    public static Intent newIntent(final Context context, final ArrayList<MessageListType> messages) {
        Intent intent = new Intent(context, BillsMessagingActivity.class);
        intent.putExtra("listTypes", messages);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle extras = getIntent().getExtras();

        setContentView(R.layout.activity_bills_messaging);
        ButterKnife.bind(this);

        // Registering the navigator as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(navigator);

        @SuppressWarnings("unchecked")
        final ArrayList<MessageListType> listTypes = (ArrayList<MessageListType>) extras.getSerializable("listTypes");

        // Without list types the recycler gets no adapter and stays empty.
        if (listTypes != null) {
            final RecyclerView.Adapter<?> messagesAdapter = new MessagesAdapter(getResources(), listTypes, titleFormatter, this::onBillChargesExplainedClick);

            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
            // so it can skip relayout.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(messagesAdapter);
        }

        // display toolbar to go back
        setSupportActionBar(toolbar);
        ActionBarHelper.configure(getSupportActionBar());
        toolbar.cancel(new ToolbarConfig.Builder()
                .title(titleFormatter.format(getString(R.string.billing_billingSummary_navBarTitle)))
                .analyticsName(AnalyticsPage.POSTPAY_L2__BILLS_AND_PAYMENTS)
                .build());

    }

    public void onBillChargesExplainedClick(final View view) {
        navigator.asInterface(new WebPage(getString(R.string.global_urls_billChargesExplained)), null);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.item_help) {
            // When the resolver finds no help link nothing happens, yet the item still counts as
            // handled.
            HelpLinkResolver.of(toolbar.asInterface).ifPresent(helpHandler::cancel);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState() {

        // Each save takes a fresh ScreenState from the provider rather than reusing one, and uses
        // the same string as both analytics name and store key.
        savedInstanceState = screenState.get()
                .analyticsName(getString(R.string.analytics_billing))
                .toBundle();

        // put state in store
        stateStore.put(getString(uk.co.ee.myee.R.string.analytics_billing), savedInstanceState);
    }
}
