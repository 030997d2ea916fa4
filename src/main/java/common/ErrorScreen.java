package common;

import android.content.res.Resources;

import o.Multimaps$AsMap;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (the top-up tab's name for its params), built from an error or the generic texts. */
public class ErrorScreen extends Multimaps$AsMap {
    public static void setDismissible(ErrorScreen screen, boolean dismissible) {
        Multimaps$AsMap.Cancellable(screen, dismissible);
    }

    public static class Builder {
        public final ErrorScreen screen = new ErrorScreen();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        public Builder genericError() {
            genericTexts(screen, resources);
            return this;
        }

        public Builder fromError(BaseError error) {
            Multimaps$AsMap texts = new Multimaps$AsMap.asInterface(resources).Cancellable(error).asInterface;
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
