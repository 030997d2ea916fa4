package core;

import android.content.res.Resources;

import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for common.ErrorModel). */
public class ErrorScreenModel extends common.ErrorModel {
    /** Leaving only closes the error screen. */
    public static void setShowCloseButton(ErrorScreenModel model, boolean close) {
        setDismissible(model, close);
    }

    public static class Builder extends common.ErrorModel.Builder {
        public final ErrorScreenModel model = (ErrorScreenModel) super.model;

        public Builder(Resources resources) {
            super(resources, new ErrorScreenModel());
        }

        public Builder setGenericError() {
            genericError();
            return this;
        }

        /** The generic error's texts. */
        public Builder generic() {
            return setGenericError();
        }

        @Override
        public Builder fromError(BaseError error) {
            super.fromError(error);
            return this;
        }
    }
}
