package uk.co.ee.myee.addons.buyaddon;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.snackbar.Snackbar;

import uk.co.ee.myee.R;

/** The buy flow's action bar and its retry snackbar. */
final class ViewUtils {
    private ViewUtils() {
    }

    /** Back arrow, no title of its own (the toolbar view shows it). */
    static void setUpActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    static Snackbar createRetrySnackbar(View anchor, View.OnClickListener retry) {
        return Snackbar.make(anchor, R.string.addonDetails_addonsLoadError, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.paymAddons_paymAddonsPhoneInsurance_claimInsuranceErrorAction, retry);
    }
}
