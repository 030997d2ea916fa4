package core;

/** The chat push section: whether it shows. */
public final class ChatSettingsModel {
    public final boolean visible;

    public ChatSettingsModel(boolean visible) {
        this.visible = visible;
    }
}
