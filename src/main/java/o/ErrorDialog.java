/*
 * Adapts the common error-screen builder to this class. The common builder fills its own screen
 * with texts, then copy moves the text, icon, code and analytics fields into errorDialog.
 */
package o;

import android.content.res.Resources;

import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (the pack categories' name for its params). */
public class ErrorDialog extends ErrorScreenParams {
    /**
     * Uses the boolean overload of ErrorScreenParams.Cancellable, which sets getLifecycle, not the
     * button text.
     */
    public static void setCancelable(ErrorDialog dialog, boolean cancelable) {
        ErrorScreenParams.Cancellable(dialog, cancelable);
    }

    public static class Builder {
        public final ErrorDialog errorDialog = new ErrorDialog();
        private final common.ErrorScreen.Builder texts;

        public Builder(Resources resources) {
            texts = new common.ErrorScreen.Builder(resources);
        }

        public Builder setGenericError() {
            copy(texts.genericError().screen);
            return this;
        }

        public Builder setError(BaseError error) {
            copy(texts.fromError(error).screen);
            return this;
        }

        /**
         * Copies seven fields only. The two leaving flags, getLifecycle and ComponentActivity, are
         * not copied, so they stay false unless setCancelable sets getLifecycle.
         */
        private void copy(ErrorScreenParams from) {
            errorDialog.Cancellable = from.Cancellable;
            errorDialog.getDefaultImpl = from.getDefaultImpl;
            errorDialog.access$001 = from.access$001;
            errorDialog.cancel = from.cancel;
            errorDialog.getDefaultViewModelProviderFactory = from.getDefaultViewModelProviderFactory;
            errorDialog.onTransact = from.onTransact;
            errorDialog.asInterface = from.asInterface;
        }
    }
}
