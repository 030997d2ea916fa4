/*
 * Forwards clicks on ErrorActivity's button to onClickErrorButton, with DebouncingOnClickListener
 * dropping repeat clicks that arrive too quickly.
 */
package uk.co.ee.myee.sc.ui.error;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ErrorButtonClickListener extends DebouncingOnClickListener {
    private ErrorActivity target;

    ErrorButtonClickListener(ErrorActivity errorActivity) {
        this.target = errorActivity;
    }

    public final void doClick(View view) {
        this.target.onClickErrorButton();
    }
}
