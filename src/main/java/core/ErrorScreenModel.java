package core;

import android.content.res.Resources;

import o.Multimaps$AsMap;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for it). */
public class ErrorScreenModel extends Multimaps$AsMap {
    /** Leaving only closes the error screen. */
    public static void setDismissible(ErrorScreenModel model, boolean dismissible) {
        Multimaps$AsMap.Cancellable(model, dismissible);
    }

    public static class Builder {
        public final ErrorScreenModel model = new ErrorScreenModel();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        public Builder setGenericError() {
            genericTexts(model, resources);
            return this;
        }

        public Builder fromError(BaseError error) {
            setGenericError();
            cancel(model, resources.getString(error.getErrorTitle()));
            onTransact(model, resources.getString(error.getErrorMessage()));
            Cancellable(model, resources.getString(error.getErrorCta()));
            onTransact(model, error.getErrorIcon());
            getLifecycle(model, error.getErrorCode());
            return this;
        }
    
        /** The generic error's texts (part packs-topup). */
        public Builder generic() {
            return setGenericError();
        }
    }

    /** Leaving only closes the error screen (part packs-topup). */
    public static void setShowCloseButton(ErrorScreenModel model, boolean close) {
        setDismissible(model, close);
    }
}
