package app;

import android.content.res.Resources;

import o.Multimaps$AsMap;
import uk.co.ee.myee.data.util.error.BaseError;

/** What the error screen shows (this build's name for it). */
public class ErrorScreenModel extends Multimaps$AsMap {
    /** Leaving only closes the error screen (back button). */
    public static void setShowBackButton(ErrorScreenModel model, boolean show) {
        Multimaps$AsMap.Cancellable(model, show);
    }

    /** Leaving only closes the error screen (close button). */
    public static void setShowCloseButton(ErrorScreenModel model, boolean show) {
        Multimaps$AsMap.Cancellable(model, show);
    }

    public static class Builder {
        public final ErrorScreenModel model = new ErrorScreenModel();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        public Builder genericError() {
            Multimaps$AsMap generic = new Multimaps$AsMap.asInterface(resources).asInterface;
            cancel(model, generic.Cancellable);
            getDefaultImpl(model, generic.getDefaultImpl);
            onTransact(model, generic.access$001);
            Cancellable(model, generic.cancel);
            onTransact(model, generic.getDefaultViewModelProviderFactory);
            asInterface(model, generic.onTransact);
            return this;
        }

        public Builder fromError(BaseError error) {
            genericError();
            cancel(model, resources.getString(error.getErrorTitle()));
            onTransact(model, resources.getString(error.getErrorMessage()));
            Cancellable(model, resources.getString(error.getErrorCta()));
            onTransact(model, error.getErrorIcon());
            getLifecycle(model, error.getErrorCode());
            return this;
        }
    }
}
