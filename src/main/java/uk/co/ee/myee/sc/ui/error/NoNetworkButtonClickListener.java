package uk.co.ee.myee.sc.ui.error;

import android.view.View;

import o.asInterface;

/**
 * Routes button clicks to mainButtonClick, which sets RESULT_OK and clears the showing flag.
 */
final class NoNetworkButtonClickListener extends asInterface {
    private NoNetworkCoverageActivity target;

    NoNetworkButtonClickListener(NoNetworkCoverageActivity noNetworkCoverageActivity) {
        this.target = noNetworkCoverageActivity;
    }

    public final void asInterface(View view) {
        this.target.mainButtonClick();
    }
}
