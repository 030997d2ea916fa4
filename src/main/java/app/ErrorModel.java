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
            genericTexts(model, resources);
            return this;
        }
    }
}
