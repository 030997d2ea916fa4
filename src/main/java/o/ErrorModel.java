/*
 * Subclass of common.ErrorModel whose builder narrows return types, so chained calls keep this
 * Builder and this model type.
 */
package o;

import android.content.res.Resources;

import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for common.ErrorModel). */
public class ErrorModel extends common.ErrorModel {
    /** Leaving only closes the error screen. */
    public static void setCloseable(ErrorModel model, boolean closeable) {
        setDismissible(model, closeable);
    }

    public static class Builder extends common.ErrorModel.Builder {
        /**
         * Field initializers run after super(...) returns, so super.model is already set; the cast
         * expects it to be the ErrorModel the constructor handed in.
         */
        public final ErrorModel model = (ErrorModel) super.model;

        public Builder(Resources resources) {
            super(resources, new ErrorModel());
        }

        public Builder generic() {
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
