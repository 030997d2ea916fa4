package o;

/** Builds a toolbar model (allocateRequestIndex) by readable names: title and icon tint. */
public final class ToolbarConfig {
    private ToolbarConfig() {
    }

    public static final class Builder {
        private final allocateRequestIndex.asInterface model = new allocateRequestIndex.asInterface();

        public Builder setTitle(CharSequence title) {
            model.getLastCustomNonConfigurationInstance = title;
            return this;
        }

        public Builder setIcon(Integer tint) {
            model.getDefaultImpl = tint;
            return this;
        }

        public allocateRequestIndex createToolbarConfig() {
            return new allocateRequestIndex(model, (byte) 0);
        }
    }
}
