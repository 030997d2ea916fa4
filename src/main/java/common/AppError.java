/*
 * Error screen parameters with a builder that fills them. generic sets the default texts, and
 * fromBaseError applies generic first and then overrides it with the error's title, message,
 * button text, icon and code.
 */
package common;

import android.content.res.Resources;

import o.ErrorScreenParams;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for it). */
public class AppError extends ErrorScreenParams {
    /** Leaving only closes the error screen. */
    public static void setCloseable(AppError error, boolean closeable) {
        ErrorScreenParams.Cancellable(error, closeable);
    }

    public static class Builder {
        public final AppError error = new AppError();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        public Builder generic() {
            genericTexts(error, resources);
            return this;
        }

        public Builder fromBaseError(BaseError baseError) {
            // The generic texts go in first, so anything the later calls do not set keeps its
            // generic value.
            generic();
            // Title, message and button text are resource ids on BaseError and are resolved to
            // strings here; the icon and code pass through unchanged.
            cancel(error, resources.getString(baseError.getErrorTitle()));
            onTransact(error, resources.getString(baseError.getErrorMessage()));
            Cancellable(error, resources.getString(baseError.getErrorCta()));
            onTransact(error, baseError.getErrorIcon());
            getLifecycle(error, baseError.getErrorCode());
            return this;
        }
    }
}
