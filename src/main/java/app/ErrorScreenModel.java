package app;

import android.content.res.Resources;

import o.Multimaps$AsMap;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for it). */
public class ErrorScreenModel extends Multimaps$AsMap {
    /** Leaving only closes the error screen (back button). */
    public static void setShowBackButton(ErrorScreenModel model, boolean show) {
        Multimaps$AsMap.Cancellable(model, show);
    }

    /** Leaving only closes the error screen (close button). */
    public static void setShowCloseButton(ErrorScreenModel model, boolean show) {
        Multimaps$AsMap.Cancellable(model, show);
    }

    public static class Builder {
        public final ErrorScreenModel model = new ErrorScreenModel();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        public Builder genericError() {
            genericTexts(model, resources);
            return this;
        }

        public Builder fromError(BaseError error) {
            genericError();
            cancel(model, resources.getString(error.getErrorTitle()));
            onTransact(model, resources.getString(error.getErrorMessage()));
            Cancellable(model, resources.getString(error.getErrorCta()));
            onTransact(model, error.getErrorIcon());
            getLifecycle(model, error.getErrorCode());
            return this;
        }
    }
}
