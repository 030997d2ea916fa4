/*
 * Failure callback for LoginNavigator: running it finishes the gifting history activity it was
 * built with, closing that screen.
 */
package app;

import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;

/** Not logged in: the history closes. */
public class LoginFailureCallback implements Runnable {
    private final DataGiftingHistoryActivity activity;

    public LoginFailureCallback(DataGiftingHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
