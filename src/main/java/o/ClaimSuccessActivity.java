/*
 * Shows the page of a claimed free boost. newIntent puts the page's link in the extras; onCreate
 * sets the layout, wires Done to finish, then fetches that link with the app's API client and
 * session. On success the body is read as a JSON object whose title and message fill the two text
 * views; on error the layout's own texts stay.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** A free boost added: the boost's page (its title and message, read from its link); Done closes it. */
public class ClaimSuccessActivity extends AppCompatActivity {
    /**
     * Extra key shared by newIntent and onCreate; both must use the same name.
     */
    private static final String EXTRA_URL = "successUrl";

    public static Intent newIntent(Context context, String successUrl) {
        return new Intent(context, ClaimSuccessActivity.class).putExtra(EXTRA_URL, successUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below and in the callback.
        setContentView(R.layout.activity_claim_success);
        findViewById(R.id.claim_success_done).setOnClickListener(view -> finish());
        OkHttpApplication app = (OkHttpApplication) getApplication();
        DataRequest request = new DataRequest(app.api, app.session);
        request.url = getIntent().getStringExtra(EXTRA_URL);
        request.execute(new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject boost = JsonParser.parseString(body).getAsJsonObject();
                ((TextView) findViewById(R.id.claim_success_title)).setText(boost.get("title").getAsString());
                ((TextView) findViewById(R.id.claim_success_message)).setText(boost.get("message").getAsString());
            }

            @Override
            public void onError(Throwable error) {
                // The generic title stays; the boost was added whatever its page says.
            }
        });
    }
}
