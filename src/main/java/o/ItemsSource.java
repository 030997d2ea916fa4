package o;

/** The items of a list; tells its handler when the list becomes empty (0) or not (1). */
public class ItemsSource<T extends java.util.List<?>> {
    private CallbackHandler handler;
    T items;

    public void setListener(CallbackHandler handler) {
        this.handler = handler;
    }

    void set(T items) {
        this.items = items;
        if (handler != null) {
            handler.listener.onStateChanged(items == null || items.isEmpty() ? 0 : 1);
        }
    }
}
