package core;

import o.allocateRequestIndex;

/** The toolbar a screen of this build asks for: its title, as the toolbar's model. */
public final class ToolbarConfig {
    public final allocateRequestIndex model;

    public ToolbarConfig(Builder builder, byte unused) {
        allocateRequestIndex.asInterface model = new allocateRequestIndex.asInterface();
        model.getLastCustomNonConfigurationInstance = builder.title;
        this.model = new allocateRequestIndex(model, (byte) 0);
    }

    public static final class Builder {
        public CharSequence title;
    }
}
