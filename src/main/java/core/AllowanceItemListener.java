/*
 * Sends every "add more" tap to the add-ons web page through the fragment's browser launcher.
 * Which row was tapped does not change the page opened.
 */
package core;

import uk.co.ee.myee.R;
import uk.co.ee.myee.allowances.postpay.AllowancesFragment;

/** A used-up allowance's "add more" opens the add-ons page. */
public class AllowanceItemListener implements AllowanceItemDelegate.Listener {
    private final AllowancesFragment fragment;

    public AllowanceItemListener(AllowancesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddMore(AllowancesModel.Row row) {
        fragment.breakToWebLauncher.open(new BreakToWebModel(fragment.getString(R.string.global_urls_addonsEBDC)), null);
    }
}
