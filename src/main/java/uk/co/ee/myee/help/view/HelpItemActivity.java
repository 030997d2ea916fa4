/*
 * Shows one help item from the intent extra that newIntent sets: a toolbar titled with the main
 * help string, the item's formatted title and text, and a row for each of its links. A tapped row
 * hands that link's URL to a BrowserHandover, which observes this activity's lifecycle. The
 * toolbar's home button acts as back.
 */
package uk.co.ee.myee.help.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import o.Multimaps$TransformedEntriesListMultimap;
import o.Multimaps$TransformedEntriesMultimap$TransformedEntries$1;
import o.TitleFormatter;
import o.BrowserHandover;
import o.HandoverPage;
import o.KeyboardAndSnackbarHelper;
import shared.ToolbarConfig;
import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

/** A help item's page (what HelpPageIntents opens): its title, its text and its links, which open in the app's browser. */
public class HelpItemActivity extends AppCompatActivity {
    /**
     * The extra key that newIntent writes and onCreate reads, so both must use this constant.
     */
    private static final String EXTRA_ITEM = "EXTRA_HELP_ITEM";

    public static Intent newIntent(Context context, Multimaps$TransformedEntriesListMultimap item) {
        // The item goes in as a Serializable extra, so its class must stay serializable.
        return new Intent(context, HelpItemActivity.class).putExtra(EXTRA_ITEM, item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_item);
        // Every piece of text and every link on the page comes from this item.
        Multimaps$TransformedEntriesListMultimap item = (Multimaps$TransformedEntriesListMultimap) getIntent().getSerializableExtra(EXTRA_ITEM);
        ConfigurableToolbarView toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        KeyboardAndSnackbarHelper.getDefaultImpl(getSupportActionBar());
        ToolbarConfig.Builder title = new ToolbarConfig.Builder();
        title.title = getString(R.string.help_index_mainHelp);
        // The toolbar always shows the general help title; the item's own title goes into the page
        // body.
        toolbar.cancel(new ToolbarConfig(title).model);
        TitleFormatter formatter = new TitleFormatter();
        ((TextView) findViewById(R.id.helpPageTitle)).setText(formatter.format(item.Cancellable));
        ((TextView) findViewById(R.id.helpPageInfo)).setText(formatter.format(item.asInterface));
        BrowserHandover browser = new BrowserHandover(this);
        // Registered so the browser handover follows this activity's lifecycle.
        getLifecycle().addObserver(browser);
        LinearLayout links = findViewById(R.id.helpPageLinks);
        for (Multimaps$TransformedEntriesMultimap$TransformedEntries$1 link : item.getDefaultImpl) {
            // Inflated with attachToRoot false so the row is returned by itself; it is then added
            // to the links container below.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_help_menu, links, false);
            row.setText(link.title);
            // The lambda captures this loop's link, so each row opens its own URL.
            row.setOnClickListener(v -> browser.asInterface(new HandoverPage(link.url), null));
            links.addView(row);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
