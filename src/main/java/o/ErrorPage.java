package o;

import android.content.res.Resources;

import common.ErrorModel;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows, as the boosts tab builds it. */
public final class ErrorPage {
    private ErrorPage() {
    }

    /** Whether leaving the error screen only closes it (back to the tab, which can load again). */
    public static void setRetryable(ErrorModel page, boolean retryable) {
        ErrorModel.setDismissible(page, retryable);
    }

    public static final class Builder {
        private final ErrorModel.Builder builder;
        public final ErrorModel page;

        public Builder(Resources resources) {
            builder = new ErrorModel.Builder(resources);
            page = builder.model;
        }

        /** The app error's texts. */
        public Builder withError(BaseError error) {
            builder.withError(error);
            return this;
        }

        /** The generic error's texts. */
        public Builder withDefaults() {
            builder.genericError();
            return this;
        }
    }
}
