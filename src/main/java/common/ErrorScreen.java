/*
 * Holds what the error screen shows: the ErrorScreenParams texts plus the button's action. Callers
 * set it either field by field, through static setters that forward to ErrorScreenParams' static
 * methods, or through the Builder. The Builder owns one ErrorScreen, fills it from the generic
 * texts or from a BaseError, and callers read the result from its screen field.
 */
package common;

import android.content.res.Resources;

import o.ErrorScreenParams;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (the top-up tab's name for its params), built from an error or the generic texts. */
public class ErrorScreen extends ErrorScreenParams {
    public static void setDismissible(ErrorScreen screen, boolean dismissible) {
        ErrorScreenParams.Cancellable(screen, dismissible);
    }

    /** Leaving only closes the error screen. */
    public static void setCloseable(ErrorScreen screen, boolean closeable) {
        ErrorScreenParams.Cancellable(screen, closeable);
    }

    /** The button's action too only closes the error screen. */
    public static void setFinishOnAction(ErrorScreen screen, boolean finish) {
        ErrorScreenParams.Cancellable(screen, finish);
    }

    /** What the button does. */
    public static void setAction(ErrorScreen screen, ErrorAction action) {
        // The only setter that writes a field of this class directly; all the other setters
        // forward to ErrorScreenParams.
        screen.action = action;
    }

    public static void setTitle(ErrorScreen screen, String title) {
        ErrorScreenParams.cancel(screen, title);
    }

    public static void setTitleWithName(ErrorScreen screen, String title) {
        ErrorScreenParams.getDefaultImpl(screen, title);
    }

    public static void setMessage(ErrorScreen screen, String message) {
        ErrorScreenParams.onTransact(screen, message);
    }

    public static void setCtaText(ErrorScreen screen, String text) {
        ErrorScreenParams.Cancellable(screen, text);
    }

    /** The button's action. */
    public ErrorAction action;

    public static class Builder {
        /**
         * Created once per builder, so every chained call fills this same instance.
         */
        public final ErrorScreen screen = new ErrorScreen();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        /** The generic error's texts. */
        public Builder generic() {
            return genericError();
        }

        public Builder genericError() {
            genericTexts(screen, resources);
            return this;
        }

        public Builder fromError(BaseError error) {
            // The ErrorScreenParams.asInterface helper turns the error into a full set of texts,
            // and the next lines copy seven of its fields onto the screen. Unlike
            // ErrorModel.Builder.fromError, genericError is not run first. So action and any field
            // not copied keep whatever earlier calls set.
            ErrorScreenParams texts = new ErrorScreenParams.asInterface(resources).Cancellable(error).asInterface;
            screen.Cancellable = texts.Cancellable;
            screen.getDefaultImpl = texts.getDefaultImpl;
            screen.access$001 = texts.access$001;
            screen.cancel = texts.cancel;
            screen.getDefaultViewModelProviderFactory = texts.getDefaultViewModelProviderFactory;
            screen.onTransact = texts.onTransact;
            screen.asInterface = texts.asInterface;
            return this;
        }
    }
}
