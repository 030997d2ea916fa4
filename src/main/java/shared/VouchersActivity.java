/*
 * Shows the user's bought vouchers: on create it requests /home/vouchers with
 * session.onTransact(), adds one text row per entry of the reply's "vouchers" array, and sets a
 * status line to a title, an empty message or an error message.
 */
package shared;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The vouchers the user bought (name and code of each), from the API. */
public class VouchersActivity extends AppCompatActivity {
    /**
     * Puts the chosen VoucherScreen under the "screen" extra; enums are Serializable, so the
     * intent can carry it.
     */
    public static Intent createIntent(Context context, VoucherScreen screen) {
        return new Intent(context, VouchersActivity.class).putExtra("screen", screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers);
        TextView state = findViewById(R.id.vouchersState);
        LinearLayout list = findViewById(R.id.vouchersList);
        OkHttpApplication app = (OkHttpApplication) getApplication();
        app.api.get("/home/vouchers", app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // Counts the rows added so the status can tell an empty array from a filled one:
                // zero rows shows the none text, two rows the title.
                int count = 0;
                for (JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("vouchers")) {
                    JsonObject voucher = element.getAsJsonObject();
                    TextView row = new TextView(VouchersActivity.this);
                    row.setText(getString(R.string.home_vouchers_item, voucher.get("name").getAsString(), voucher.get("code").getAsString()));
                    // Padding here is in raw pixels, 16 above and below each row.
                    row.setPadding(0, 16, 0, 16);
                    list.addView(row);
                    count++;
                }
                state.setText(count == 0 ? R.string.home_vouchers_none : R.string.home_vouchers_title);
            }

            @Override
            public void onError(Throwable error) {
                state.setText(R.string.home_vouchers_error);
            }
        });
    }
}
