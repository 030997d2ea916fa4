package common;

import android.content.res.Resources;

import o.Multimaps$AsMap;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (the error screen's model), built from an error or from the generic error. */
public class ErrorDetails extends Multimaps$AsMap {
    public static void setDismissible(Multimaps$AsMap details, boolean dismissible) {
        Multimaps$AsMap.cancel(details, dismissible);
    }

    public static final class Builder {
        public final ErrorDetails details = new ErrorDetails();
        private final Multimaps$AsMap.asInterface builder;

        public Builder(Resources resources) {
            builder = new Multimaps$AsMap.asInterface(resources);
        }

        /** The error's own texts. */
        public Builder withError(BaseError error) {
            builder.Cancellable(error);
            return withDefaults();
        }

        /** The texts built so far (the generic error's, unless an error was given). */
        public Builder withDefaults() {
            Multimaps$AsMap model = builder.asInterface;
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
