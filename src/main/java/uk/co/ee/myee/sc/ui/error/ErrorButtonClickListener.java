package uk.co.ee.myee.sc.ui.error;

import android.view.View;

import o.asInterface;

/**
 * Forwards button clicks to onClickErrorButton. Unbinding removes it from the view.
 */
final class ErrorButtonClickListener extends asInterface {
    private ErrorActivity target;

    ErrorButtonClickListener(ErrorActivity errorActivity) {
        this.target = errorActivity;
    }

    public final void asInterface(View view) {
        this.target.onClickErrorButton();
    }
}
