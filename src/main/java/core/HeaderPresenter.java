/*
 * Formats the line's number for Great Britain and puts it into the allowances header string shown
 * on the view.
 */
package core;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import uk.co.ee.myee.R;

/** The allowances list's heading: whose line they are. */
public class HeaderPresenter extends BaseFragment.Presenter<HeaderView> {
    private final Context context;

    public HeaderPresenter(Context context) {
        this.context = context;
    }

    public void load(String number) {
        // With no view or no number, nothing is shown.
        if (view != null && number != null) {
            view.showHeader(new SectionHeaderModel(context.getString(R.string.allowances_header, PhoneNumberUtils.formatNumber(number, "GB"))));
        }
    }
}
