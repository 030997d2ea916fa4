/*
 * Success callback for LoginNavigator: running it asks the gifting history activity's loader to
 * load the history, so the screen fills after login.
 */
package app;

import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;

/** Logged in again: loads the history. */
public class LoginSuccessCallback implements Runnable {
    private final DataGiftingHistoryActivity activity;

    public LoginSuccessCallback(DataGiftingHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loader.loadHistory();
    }
}
