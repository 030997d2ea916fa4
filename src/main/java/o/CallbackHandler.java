package o;

/** Hands a list's state changes to its listener. */
public class CallbackHandler {
    final StateListener listener;

    public CallbackHandler(StateListener listener, Object unused) {
        this.listener = listener;
    }
}
