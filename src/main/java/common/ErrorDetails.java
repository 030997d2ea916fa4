package common;

import android.content.res.Resources;

import o.ErrorScreenParams;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (the error screen's model), built from an error or from the generic error. */
public class ErrorDetails extends ErrorScreenParams {
    public static void setDismissible(ErrorScreenParams details, boolean dismissible) {
        ErrorScreenParams.cancel(details, dismissible);
    }

    public static final class Builder {
        public final ErrorDetails details = new ErrorDetails();
        private final ErrorScreenParams.asInterface builder;

        public Builder(Resources resources) {
            builder = new ErrorScreenParams.asInterface(resources);
        }

        /** The error's own texts. */
        public Builder withError(BaseError error) {
            builder.Cancellable(error);
            return withDefaults();
        }

        /** The texts built so far (the generic error's, unless an error was given). */
        public Builder withDefaults() {
            ErrorScreenParams model = builder.asInterface;
            details.Cancellable = model.Cancellable;
            details.getDefaultImpl = model.getDefaultImpl;
            details.access$001 = model.access$001;
            details.cancel = model.cancel;
            details.getDefaultViewModelProviderFactory = model.getDefaultViewModelProviderFactory;
            details.asInterface = model.asInterface;
            details.onTransact = model.onTransact;
            return this;
        }
    }
}
