package shared;

import android.content.Context;

import o.AnalyticsLog;

/** The user's profile the analytics events carry: name, line, account and kind of account. */
public class UserProfileTracker {
    private String firstName;
    private String msisdn;
    private String accountNumber;
    private AccountType accountType;

    public UserProfileTracker(Context context) {
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        report();
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
        report();
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        report();
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
        report();
    }

    /** Forgets the profile, before another line is loaded or the user leaves. */
    public void clearHeader() {
        firstName = null;
        msisdn = null;
        accountNumber = null;
        accountType = null;
    }

    private void report() {
        AnalyticsLog.send("profile name=" + firstName + " msisdn=" + msisdn + " account=" + accountNumber + " type=" + accountType);
    }
}
