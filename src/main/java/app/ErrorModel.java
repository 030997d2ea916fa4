package app;

import android.content.res.Resources;

import o.Multimaps$AsMap;

/** What the error screen shows (this build's name for it). */
public class ErrorModel extends Multimaps$AsMap {
    public static void setDismissible(ErrorModel model, boolean dismissible) {
        Multimaps$AsMap.Cancellable(model, dismissible);
    }

    /** Builder: the generic error's texts. */
    public static class Builder {
        public final ErrorModel model = new ErrorModel();
        private final Resources resources;

        public Builder(Resources resources) {
            this.resources = resources;
        }

        public Builder withDefaults() {
            Multimaps$AsMap generic = new Multimaps$AsMap.asInterface(resources).asInterface;
            cancel(model, generic.Cancellable);
            getDefaultImpl(model, generic.getDefaultImpl);
            onTransact(model, generic.access$001);
            Cancellable(model, generic.cancel);
            onTransact(model, generic.getDefaultViewModelProviderFactory);
            asInterface(model, generic.onTransact);
            return this;
        }
    }
}
