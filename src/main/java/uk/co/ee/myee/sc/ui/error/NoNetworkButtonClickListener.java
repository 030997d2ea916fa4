/*
 * Forwards clicks on NoNetworkCoverageActivity's button to mainButtonClick, with
 * DebouncingOnClickListener dropping repeat clicks that arrive too quickly after the first.
 */
package uk.co.ee.myee.sc.ui.error;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NoNetworkButtonClickListener extends DebouncingOnClickListener {
    private NoNetworkCoverageActivity target;

    NoNetworkButtonClickListener(NoNetworkCoverageActivity noNetworkCoverageActivity) {
        this.target = noNetworkCoverageActivity;
    }

    public final void doClick(View view) {
        this.target.mainButtonClick();
    }
}
