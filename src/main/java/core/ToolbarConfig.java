package core;

import o.ScreenToolbarState;

/** The toolbar a screen of this build asks for: its title, as the toolbar's model. */
public final class ToolbarConfig {
    public final ScreenToolbarState model;

    public ToolbarConfig(Builder builder, byte unused) {
        ScreenToolbarState.asInterface model = new ScreenToolbarState.asInterface();
        model.getLastCustomNonConfigurationInstance = builder.title;
        this.model = new ScreenToolbarState(model, (byte) 0);
    }

    public static final class Builder {
        public CharSequence title;
    }
}
