package uk.co.ee.myee.home;

import android.app.Activity;

import shared.Account;
import shared.AppFlags;
import shared.BaseActivity;
import shared.Person;
import shared.Subscription;

/**
 * The line the home screen shows: the one it was opened with, or the one last switched to (its
 * number is kept in the app's flags), looked up among the person's lines.
 */
public final class CurrentLine {
    private CurrentLine() {
    }

    /** The account of the line shown: the one the screen was opened with, or the switched line's. */
    public static Account account(Activity activity) {
        Person person = (Person) activity.getIntent().getSerializableExtra("person");
        Subscription line = of(activity);
        if (person != null && line != null) {
            for (Account account : person.getAccounts()) {
                if (account.getSubscriptions().contains(line)) {
                    return account;
                }
            }
        }
        return (Account) activity.getIntent().getSerializableExtra("account");
    }

    /** Null when the screen was opened without a person. */
    public static Subscription of(Activity activity) {
        Person person = (Person) activity.getIntent().getSerializableExtra("person");
        Subscription opened = (Subscription) activity.getIntent().getSerializableExtra("subscription");
        String msisdn = ((AppFlags) BaseActivity.provide(AppFlags.class, activity)).getMsisdn();
        if (person == null || msisdn == null) {
            return opened;
        }
        for (Account account : person.getAccounts()) {
            for (Subscription line : account.getSubscriptions()) {
                if (msisdn.equals(line.getMsisdn())) {
                    return line;
                }
            }
        }
        return opened;
    }
}
