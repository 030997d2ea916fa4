package common;

import android.content.Context;
import android.content.Intent;

/** The roaming costs page (o.Iterables$10$1, started by its name) for a kind of line. */
public final class RoamingActivity {
    static final String ROAMING = "o.Iterables$10$1";

    private RoamingActivity() {
    }

    public static Intent newIntent(Context context, AccountType accountType) {
        return new Intent().setClassName(context, ROAMING).putExtra("accountType", o.LinePaymentType.valueOf(accountType.name()));
    }
}
