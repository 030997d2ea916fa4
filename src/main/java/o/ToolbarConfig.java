/*
 * Fills a ScreenToolbarState.asInterface model through named setters and wraps it in a
 * ScreenToolbarState.
 */
package o;

/** Builds a toolbar model (ScreenToolbarState) by readable names: title and icon tint. */
public final class ToolbarConfig {
    private ToolbarConfig() {
    }

    public static final class Builder {
        private final ScreenToolbarState.asInterface model = new ScreenToolbarState.asInterface();

        public Builder setTitle(CharSequence title) {
            // The title is stored in the model's getLastCustomNonConfigurationInstance field.
            model.getLastCustomNonConfigurationInstance = title;
            return this;
        }

        public Builder setIcon(Integer tint) {
            // The tint is stored in getDefaultImpl, and null is accepted.
            model.getDefaultImpl = tint;
            return this;
        }

        public ScreenToolbarState createToolbarConfig() {
            // Passes the model with a zero byte to the constructor.
            return new ScreenToolbarState(model, (byte) 0);
        }
    }
}
