package app;

import android.content.res.Resources;

/** What the error screen shows (this build's name for common.ErrorModel). */
public class ErrorModel extends common.ErrorModel {
    /** Builder: the generic error's texts. */
    public static class Builder extends common.ErrorModel.Builder {
        public final ErrorModel model = (ErrorModel) super.model;

        public Builder(Resources resources) {
            super(resources, new ErrorModel());
        }

        public Builder withDefaults() {
            genericError();
            return this;
        }
    }
}
