package o;

import android.content.res.Resources;

import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows, built step by step. */
public class ErrorScreen extends ErrorScreenParams {
    public static final class Builder {
        private final ErrorScreen screen = new ErrorScreen();
        /** The screen being built (the postpay add-ons tab sets it through ErrorScreen's static setters). */
        public final ErrorScreen asInterface = screen;
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        /** The generic error's texts. */
        public Builder generic() {
            genericTexts(screen, resources);
            return this;
        }

        public Builder setTitle(String title) {
            cancel(screen, title);
            return this;
        }

        public Builder setSubtitle(String titleWithName) {
            getDefaultImpl(screen, titleWithName);
            return this;
        }

        public Builder setMessage(String message) {
            onTransact(screen, message);
            return this;
        }

        /** The generic error's texts, under the postpay add-ons tab's name. */
        public Builder asInterface() {
            return generic();
        }

        /** The app error's texts, under the postpay add-ons tab's name. */
        public Builder Cancellable(BaseError error) {
            return forError(error);
        }

        /** The app error's texts, icon, analytics state and code. */
        public Builder forError(BaseError error) {
            cancel(screen, resources.getString(error.getErrorTitle()));
            getDefaultImpl(screen, resources.getString(error.getErrorTitleWithName()));
            onTransact(screen, resources.getString(error.getErrorMessage()));
            onTransact(screen, error.getErrorIcon());
            ErrorScreen.asInterface(screen, resources.getString(error.getAnalyticState()));
            getLifecycle(screen, error.getErrorCode());
            return this;
        }

        public Builder setButtonText(String text) {
            ErrorScreen.Cancellable(screen, text);
            return this;
        }

        /** The button's icon: the error screen shows its own; RECYCLE retries by closing it. */
        public Builder setIcon(ErrorIcon icon) {
            return this;
        }

        /** Whether leaving only closes the error screen. */
        public Builder showHomeButton(boolean closes) {
            ErrorScreen.Cancellable(screen, closes);
            return this;
        }

        public Builder setCloseable(boolean closeable) {
            ErrorScreen.Cancellable(screen, closeable);
            return this;
        }

        public ErrorScreen build() {
            return screen;
        }
    }
}
