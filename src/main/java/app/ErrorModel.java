package app;

import android.content.res.Resources;

/** What the error screen shows (this build's name for common.ErrorModel). */
public class ErrorModel extends common.ErrorModel {
    /** Builder: the generic error's texts. */
    public static class Builder extends common.ErrorModel.Builder {
        public final ErrorModel model;

        public Builder(Resources resources) {
            this(resources, new ErrorModel());
        }

        private Builder(Resources resources, ErrorModel model) {
            super(resources, model);
            this.model = model;
        }

        public Builder withDefaults() {
            genericError();
            return this;
        }
    }
}
