package common;

import android.content.res.Resources;

import o.Multimaps$AsMap;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for it). */
public class ErrorModel extends Multimaps$AsMap {
    /** Whether leaving the error screen only closes it. */
    public static void setDismissible(ErrorModel model, boolean dismissible) {
        Multimaps$AsMap.Cancellable(model, dismissible);
    }

    /** Whether the error screen offers its retry button. */
    public static void setRetryVisible(ErrorModel model, boolean visible) {
        if (!visible) {
            Multimaps$AsMap.Cancellable(model, (String) null);
        }
    }

    /** Builder: the generic error's texts, or those of an app error. */
    public static class Builder {
        public final ErrorModel model = new ErrorModel();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        public Builder fromDefault() {
            return genericError();
        }

        public Builder genericError() {
            genericTexts(model, resources);
            return this;
        }

        public Builder fromError(BaseError error) {
            genericError();
            cancel(model, resources.getString(error.getErrorTitle()));
            getDefaultImpl(model, resources.getString(error.getErrorTitleWithName()));
            onTransact(model, resources.getString(error.getErrorMessage()));
            Cancellable(model, resources.getString(error.getErrorCta()));
            onTransact(model, error.getErrorIcon());
            asInterface(model, resources.getString(error.getAnalyticState()));
            getLifecycle(model, error.getErrorCode());
            return this;
        }
    }
}
