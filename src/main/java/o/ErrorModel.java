package o;

import android.content.res.Resources;

import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for it). */
public class ErrorModel extends Multimaps$AsMap {
    /** Leaving only closes the error screen. */
    public static void setCloseable(ErrorModel model, boolean closeable) {
        Multimaps$AsMap.Cancellable(model, closeable);
    }

    public static class Builder {
        public final ErrorModel model = new ErrorModel();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        public Builder generic() {
            genericTexts(model, resources);
            return this;
        }

        public Builder fromError(BaseError error) {
            generic();
            cancel(model, resources.getString(error.getErrorTitle()));
            onTransact(model, resources.getString(error.getErrorMessage()));
            Cancellable(model, resources.getString(error.getErrorCta()));
            onTransact(model, error.getErrorIcon());
            getLifecycle(model, error.getErrorCode());
            return this;
        }
    }
}
