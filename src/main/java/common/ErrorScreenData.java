package common;

import android.content.res.Resources;

import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (another name of ErrorModel). */
public class ErrorScreenData extends ErrorModel {
    /** Builds the error screen's texts: the generic ones, or those of an app error. */
    public static class Builder extends ErrorModel.Builder {
        public final ErrorModel data = model;

        public Builder(Resources resources) {
            super(resources);
        }

        public Builder withDefaults() {
            genericError();
            return this;
        }

        @Override
        public Builder fromError(BaseError error) {
            super.fromError(error);
            return this;
        }
    }
}
