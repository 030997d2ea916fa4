package shared;

import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.fragments.currentusage.ExtraChargesFragment;
import uk.co.ee.myee.sc.ui.fragments.currentusage.ExtraChargesFragment$4;

/** A failed summaries request: an app error is handled as it says, any other gets the error screen. */
public class SummariesErrorListener {
    private final ExtraChargesFragment fragment;

    public SummariesErrorListener(ExtraChargesFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(Throwable error) {
        if (!fragment.isAdded()) {
            return;
        }
        BaseError appError = error instanceof BaseError ? (BaseError) error : null;
        ExtraChargesFragment$4 callback = new ExtraChargesFragment$4(fragment, fragment.getResources(), appError);
        if (appError != null) {
            appError.handleError(callback);
        } else {
            callback.onGenericError();
        }
    }
}
