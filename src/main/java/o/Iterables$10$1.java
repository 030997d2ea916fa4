/*
 * Builds a roaming cost screen in code: a search box, a cost text and a country list. Every
 * database call runs on one worker thread, and results are posted back to the main thread before
 * views or lists change. On open, an empty table triggers a download from the API, after which the
 * current search is rerun. Each search edit queries countries by name, and tapping one loads its
 * roaming data and writes the rows for the line type.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.roamingcostcalculator.RoamingDataDeserializer;
import uk.co.ee.myee.data.roamingcostcalculator.database.RoamingDao;
import uk.co.ee.myee.data.roamingcostcalculator.database.RoamingDatabase;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The roaming costs calculator: the roaming costs list (from the API's /roaming/countries, kept in the roaming
 * database) searched by country name; a country picked shows what roaming there costs the kind of line it was
 * opened for (pay monthly: the pay monthly add-ons and plan rows; otherwise the pay as you go ones).
 */
public class Iterables$10$1 extends Activity {
    /**
     * Key under which onTransact stores the LinePaymentType and onCreate reads it back.
     */
    static final String EXTRA_ACCOUNT_TYPE = "accountType";
    /**
     * A single thread runs database tasks one after another in submission order, so the close
     * queued in onDestroy comes after earlier queries.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Carries worker results back to the UI thread, the only place the adapter and views are
     * touched.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private RoamingDatabase database;
    /**
     * True only when the extra is exactly POSTPAY; a missing extra or any other type picks the pay
     * as you go rows.
     */
    private boolean postpay;
    private ArrayAdapter<String> countries;
    /**
     * Kept parallel to the adapter: list position i is found.get(i), so both are always refilled
     * together.
     */
    private final List<CountryItem> found = new ArrayList<>();
    private TextView costs;
    private EditText search;

    public static Intent onTransact(Context context, LinePaymentType accountType) {
        return new Intent(context, Iterables$10$1.class).putExtra(EXTRA_ACCOUNT_TYPE, accountType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.roaming_title);
        postpay = getIntent().getSerializableExtra(EXTRA_ACCOUNT_TYPE) == LinePaymentType.POSTPAY;
        // Opened per activity instance and closed on the worker in onDestroy.
        database = Room.databaseBuilder(getApplicationContext(), RoamingDatabase.class, RoamingDatabase.DATABASE_NAME).build();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        search = new EditText(this);
        search.setId(R.id.roamingSearch);
        search.setHint(R.string.roaming_searchHint);
        ListView list = new ListView(this);
        list.setId(R.id.roamingCountries);
        countries = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(countries);
        // Relies on found and the adapter matching index for index.
        list.setOnItemClickListener((parent, view, position, id) -> show(found.get(position)));
        costs = new TextView(this);
        costs.setId(R.id.roamingCosts);
        page.addView(search);
        page.addView(costs);
        // Height 0 with weight 1 gives the list the space left after the search box and costs.
        page.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Trimmed, so whitespace alone counts as an empty filter and clears the list.
                find(text.toString().trim());
            }
        });
        // The row count is read off the main thread; only an empty table starts a download, posted
        // back to the main thread.
        worker.execute(() -> {
            if (database.getRoamingDao().getNumberOfRows() == 0) {
                main.post(this::download);
            }
        });
    }

    private void download() {
        OkHttpApplication app = (OkHttpApplication) getApplication();
        app.api.get("/roaming/countries", app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // The answer can arrive after onDestroy; a shut-down executor rejects new tasks,
                // so the answer is dropped.
                if (worker.isShutdown()) {
                    return;
                }
                RoamingDataList list = new GsonBuilder().registerTypeAdapter(RoamingDataList.class, new RoamingDataDeserializer())
                        .create().fromJson(body, RoamingDataList.class);
                // Saving runs on the worker; afterwards the current search is rerun so text typed
                // before the data arrived gets results.
                worker.execute(() -> {
                    database.getRoamingDao().saveData(list.getItems());
                    main.post(() -> {
                        // Checked again because the activity may have been destroyed while saving.
                        if (!worker.isShutdown()) {
                            find(search.getText().toString().trim());
                        }
                    });
                });
            }

            @Override
            public void onError(Throwable error) {
                // The table stays empty, so the next opening of the screen tries the download
                // again.
                costs.setText(R.string.roaming_unavailable);
            }
        });
    }

    private void find(String filter) {
        // An empty filter clears both lists at once without a query.
        if (filter.isEmpty()) {
            found.clear();
            countries.clear();
            return;
        }
        worker.execute(() -> {
            // The query runs on the worker; found and the adapter are swapped together on the main
            // thread.
            List<CountryItem> items = database.getRoamingDao().getCountryList(filter);
            main.post(() -> {
                found.clear();
                found.addAll(items);
                countries.clear();
                for (CountryItem item : items) {
                    countries.add(item.getText());
                }
            });
        });
    }

    private void show(CountryItem country) {
        // The lookup subscribes on the worker and is observed on the main thread; any error shows
        // the unavailable message.
        database.getRoamingDao().getRoamingData(country.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.from(worker))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Example: with postpay true the text is the country text, then each pay
                    // monthly add-on row, then each pay monthly plan row, each row on its own
                    // line.
                    StringBuilder text = new StringBuilder(data.getText());
                    append(text, postpay ? data.getPaymAddOnItems() : data.getPaygAddOnItems());
                    append(text, postpay ? data.getPaymStandardPlanRows() : data.getPaygStandardPlanRows());
                    costs.setText(text);
                }, error -> costs.setText(R.string.roaming_unavailable));
    }

    /** A line a row: its values. */
    private static void append(StringBuilder text, JsonArray rows) {
        // A null array adds nothing, not even a line break.
        if (rows == null) {
            return;
        }
        for (JsonElement row : rows) {
            text.append('\n');
            // Object rows become their values joined by single spaces in entry order, with keys
            // dropped: {"type":"Data","price":2} gives "Data 2"; nested values print as JSON.
            if (row.isJsonObject()) {
                List<String> values = new ArrayList<>();
                for (Map.Entry<String, JsonElement> value : ((JsonObject) row).entrySet()) {
                    values.add(value.getValue().isJsonPrimitive() ? value.getValue().getAsString() : value.getValue().toString());
                }
                text.append(String.join(" ", values));
            } else {
                // Primitive rows print as plain text; arrays and nulls print as JSON.
                text.append(row.isJsonPrimitive() ? row.getAsString() : row.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Close is queued before shutdown so it runs after pending queries; shutdown lets queued
        // tasks finish but makes isShutdown true, which the download callbacks check.
        worker.execute(database::close);
        worker.shutdown();
        super.onDestroy();
    }
}
