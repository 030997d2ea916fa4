package app;

import android.content.res.Resources;

import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for common.ErrorModel). */
public class ErrorScreenModel extends common.ErrorModel {
    /** Leaving only closes the error screen (back button). */
    public static void setShowBackButton(ErrorScreenModel model, boolean show) {
        setDismissible(model, show);
    }

    /** Leaving only closes the error screen (close button). */
    public static void setShowCloseButton(ErrorScreenModel model, boolean show) {
        setDismissible(model, show);
    }

    public static class Builder extends common.ErrorModel.Builder {
        public final ErrorScreenModel model = (ErrorScreenModel) super.model;

        public Builder(Resources resources) {
            super(resources, new ErrorScreenModel());
        }

        @Override
        public Builder genericError() {
            super.genericError();
            return this;
        }

        @Override
        public Builder fromError(BaseError error) {
            super.fromError(error);
            return this;
        }
    }
}
