package shared;

import o.ScreenToolbarState;

/** The toolbar a readable-name screen asks for: its title, as the toolbar's model. */
public final class ToolbarConfig {
    public final ScreenToolbarState model;
    /** The help topic the toolbar's help opens. */
    public final core.HelpTopic helpTopic;

    public ToolbarConfig(Builder builder) {
        ScreenToolbarState.asInterface model = new ScreenToolbarState.asInterface();
        model.getLastCustomNonConfigurationInstance = builder.title;
        this.model = new ScreenToolbarState(model, (byte) 0);
        this.helpTopic = builder.helpTopic;
    }

    public static final class Builder {
        public CharSequence title;
        /** The line's picture and the help topic. */
        public int avatar;
        public core.HelpTopic helpTopic;
    }
}
