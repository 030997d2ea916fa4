package common;

import android.content.res.Resources;

import o.ErrorScreenParams;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (the pack screen's name for its params, an ErrorScreen): the generic texts, an error's, or its own. */
public class ErrorData extends ErrorScreen {
    public static void setButtonText(ErrorData data, String text) {
        ErrorScreenParams.Cancellable(data, text);
    }

    public static void setIcon(ErrorData data, ErrorIcon icon) {
        ErrorScreenParams.onTransact(data, icon.icon);
    }

    /** Whether leaving restarts the launcher (no retry here: false). */
    public static void setRetryEnabled(ErrorData data, boolean retry) {
        ErrorScreenParams.cancel(data, retry);
    }

    public static class Builder {
        public final ErrorData errorData = new ErrorData();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
            genericTexts(errorData, resources);
        }

        public Builder withError(BaseError error) {
            ErrorScreenParams from = new ErrorScreen.Builder(resources).fromError(error).screen;
            errorData.getDefaultViewModelProviderFactory = from.getDefaultViewModelProviderFactory;
            errorData.onTransact = from.onTransact;
            errorData.asInterface = from.asInterface;
            return this;
        }
    }
}
