package shared;

import android.content.res.Resources;

import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for common.ErrorModel). */
public class ErrorModel extends common.ErrorModel {
    /** Whether leaving the error screen only closes it. */
    public static void setCloseable(ErrorModel model, boolean closeable) {
        setDismissible(model, closeable);
    }

    public static void setMessage(ErrorModel model, String message) {
        setInfo(model, message);
    }

    public static void setButtonText(ErrorModel model, String text) {
        setCtaText(model, text);
    }

    /** The button's action: the error screen has one, retrying by closing itself (RECYCLE). */
    public static void setAction(ErrorModel model, ErrorAction action) {
    }

    public static void setDismissOnAction(ErrorModel model, boolean dismiss) {
        setCloseOnCta(model, dismiss);
    }

    public static void setFinishOnClose(ErrorModel model, boolean finish) {
        setDismissible(model, finish);
    }

    /** Builder: starts from the generic error's texts; an app error's texts replace them all. */
    public static class Builder extends common.ErrorModel.Builder {
        public final ErrorModel model = (ErrorModel) super.model;

        public Builder(Resources resources) {
            super(resources, new ErrorModel());
            genericError();
        }

        /** The generic error's texts (set already). */
        public Builder withDefaults() {
            return this;
        }

        @Override
        public Builder withError(BaseError error) {
            return fromError(error);
        }

        @Override
        public Builder fromError(BaseError error) {
            if (error != null) {
                super.fromError(error);
            }
            return this;
        }
    }
}
