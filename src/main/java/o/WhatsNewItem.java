package o;

/**
 * A what's new item: title, description and the page it opens. Its kinds: static items
 * (ComponentActivity), the optional item (asInterface), pay monthly items (Cancellable), the single
 * item (cancel), items for converted lines (_001), and add-line (onTransact) and add-on
 * (getDefaultImpl) recommendations.
 */
public abstract class WhatsNewItem {
    public String title;
    public String description;
    public String url;

    public static final class ComponentActivity extends WhatsNewItem {
    }

    public static final class asInterface extends WhatsNewItem {
    }

    public static final class Cancellable extends WhatsNewItem {
    }

    /** The single item; Cancellable when it was seen before, cancel the offers it shows (for analytics). */
    public static final class cancel extends WhatsNewItem {
        public boolean Cancellable;
        public java.util.List<String> cancel = new java.util.ArrayList<>();
    }

    public static final class _001 extends WhatsNewItem {
    }

    /** An add-line recommendation: the device type (Cancellable), product and subtext (cancel). */
    public static final class onTransact extends WhatsNewItem {
        public String Cancellable;
        public String getDefaultViewModelProviderFactory;
        public String cancel;
    }

    /** An add-on recommendation: its name (getDefaultImpl) and subtext (Cancellable). */
    public static final class getDefaultImpl extends WhatsNewItem {
        public String getDefaultImpl;
        public String Cancellable;
    }
}
