package common;

import android.content.Context;
import android.content.Intent;

import uk.co.ee.myee.launcher.LauncherActivity;

/** Intents that open the app on an account. */
public final class AccountIntents {
    private AccountIntents() {
    }

    /** The app's start, on the given account. */
    public static Intent selectIntentForAccountModel(Context context, AccountModel account) {
        return new Intent(context, LauncherActivity.class).putExtra("EXTRA_ACCOUNT_NUMBER", account.accountNumber);
    }
}
