package common;

import android.content.res.Resources;

import o.ErrorScreenParams;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for it). */
public class ErrorModel extends ErrorScreenParams {
    /** Whether leaving the error screen only closes it. */
    public static void setDismissible(ErrorModel model, boolean dismissible) {
        ErrorScreenParams.Cancellable(model, dismissible);
    }

    /** Whether the error screen offers its retry button. */
    public static void setRetryVisible(ErrorModel model, boolean visible) {
        if (!visible) {
            ErrorScreenParams.Cancellable(model, (String) null);
        }
    }

    public static void setTitle(ErrorModel model, String title) {
        cancel(model, title);
    }

    public static void setTitleWithName(ErrorModel model, String titleWithName) {
        getDefaultImpl(model, titleWithName);
    }

    public static void setInfo(ErrorModel model, String info) {
        onTransact(model, info);
    }

    public static void setCtaText(ErrorModel model, String text) {
        Cancellable(model, text);
    }

    /** The button's action: the error screen has one, retrying by closing itself (RECYCLE). */
    public static void setCtaAction(ErrorModel model, ErrorAction action) {
    }

    public static void setCloseOnCta(ErrorModel model, boolean close) {
        ErrorScreenParams.Cancellable(model, close);
    }

    /** Builder: the generic error's texts, or those of an app error. */
    public static class Builder {
        public final ErrorModel model;
        private final Resources resources;

        public Builder(Resources resources) {
            this(resources, new ErrorModel());
        }

        /** Builds the given model (the other names of this model build theirs). */
        protected Builder(Resources resources, ErrorModel model) {
            this.resources = resources;
            this.model = model;
        }

        public Builder fromDefault() {
            return genericError();
        }

        public Builder genericError() {
            genericTexts(model, resources);
            return this;
        }

        /** The app error's texts over the ones set so far. */
        public Builder withError(BaseError error) {
            errorTexts(error);
            return this;
        }

        public Builder fromError(BaseError error) {
            genericError();
            errorTexts(error);
            Cancellable(model, resources.getString(error.getErrorCta()));
            return this;
        }

        private void errorTexts(BaseError error) {
            cancel(model, resources.getString(error.getErrorTitle()));
            getDefaultImpl(model, resources.getString(error.getErrorTitleWithName()));
            onTransact(model, resources.getString(error.getErrorMessage()));
            onTransact(model, error.getErrorIcon());
            asInterface(model, resources.getString(error.getAnalyticState()));
            getLifecycle(model, error.getErrorCode());
        }
    }
}
