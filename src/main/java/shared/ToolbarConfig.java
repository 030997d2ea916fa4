package shared;

import o.allocateRequestIndex;

/** The toolbar a readable-name screen asks for: its title, as the toolbar's model. */
public final class ToolbarConfig {
    public final allocateRequestIndex model;

    public ToolbarConfig(Builder builder) {
        allocateRequestIndex.asInterface model = new allocateRequestIndex.asInterface();
        model.getLastCustomNonConfigurationInstance = builder.title;
        this.model = new allocateRequestIndex(model, (byte) 0);
    }

    public static final class Builder {
        public CharSequence title;
    }
}
