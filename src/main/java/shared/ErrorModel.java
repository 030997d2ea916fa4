package shared;

import android.content.res.Resources;

import o.Multimaps$AsMap;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for it). */
public class ErrorModel extends Multimaps$AsMap {
    /** Whether leaving the error screen only closes it. */
    public static void setCloseable(ErrorModel model, boolean closeable) {
        Multimaps$AsMap.Cancellable(model, closeable);
    }

    public static void setTitle(ErrorModel model, String title) {
        cancel(model, title);
    }

    public static void setTitleWithName(ErrorModel model, String titleWithName) {
        getDefaultImpl(model, titleWithName);
    }

    public static void setMessage(ErrorModel model, String message) {
        onTransact(model, message);
    }

    public static void setButtonText(ErrorModel model, String text) {
        Cancellable(model, text);
    }

    /** The button's action: the error screen has one, retrying by closing itself (RECYCLE). */
    public static void setAction(ErrorModel model, ErrorAction action) {
    }

    public static void setDismissOnAction(ErrorModel model, boolean dismiss) {
        Multimaps$AsMap.Cancellable(model, dismiss);
    }

    public static void setFinishOnClose(ErrorModel model, boolean finish) {
        Multimaps$AsMap.Cancellable(model, finish);
    }

    /** Builder: the generic error's texts, or those of an app error. */
    public static class Builder {
        public final ErrorModel model = new ErrorModel();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
            genericTexts(model, resources);
        }

        /** The generic error's texts (set already). */
        public Builder withDefaults() {
            return this;
        }

        public Builder withError(BaseError error) {
            return fromError(error);
        }

        public Builder fromError(BaseError error) {
            if (error != null) {
                cancel(model, resources.getString(error.getErrorTitle()));
                getDefaultImpl(model, resources.getString(error.getErrorTitleWithName()));
                onTransact(model, resources.getString(error.getErrorMessage()));
                Cancellable(model, resources.getString(error.getErrorCta()));
                onTransact(model, error.getErrorIcon());
                asInterface(model, resources.getString(error.getAnalyticState()));
                getLifecycle(model, error.getErrorCode());
            }
            return this;
        }
    }
}
