/*
 * Retry handler for the bills error snackbar: a tap asks the navigator to open the bills page of
 * the bills-and-payments screen, passing false as its second argument.
 */
package shared;

import android.view.View;

/** The bills error snackbar's retry: loads the bills screen again. */
public class BillsRetryClickListener implements View.OnClickListener {
    private final Object errorHandler;
    private final ScreenNavigator<?> activity;

    public BillsRetryClickListener(Object errorHandler, ScreenNavigator<?> activity) {
        this.errorHandler = errorHandler;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openScreen(Screen.SPRINGBOARD_BILLS_AND_PAYMENTS_BILLS, false);
    }
}
