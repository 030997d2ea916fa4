/*
 * Builds the bills request for the activity's current account, throwing AppUrlMissingException
 * when there is no account or it has no "bills" link.
 */
package shared;

import android.app.Activity;

import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.home.CurrentLine;

/** Makes the request for the bills of the account the home screen shows (its "bills" link). */
public class HomeRequestFactory {
    private final Activity activity;

    public HomeRequestFactory(Activity activity) {
        this.activity = activity;
    }

    public HomeRequest create(ApiResponse.Listener listener, ApiResponse.ErrorListener errorListener) throws AppUrlMissingException {
        Account account = CurrentLine.account(activity);
        // A null account and a missing link both give an empty Option, so both reach the same
        // throw below.
        Option<String> bills = account == null ? Option.empty() : Links.find(account.getLinks(), "bills");
        if (!bills.isPresent()) {
            throw new AppUrlMissingException("bills");
        }
        return new HomeRequest(bills.get(), listener, errorListener);
    }
}
