package common;

/** Hears the user coming back from a web page left from a breakout dialog. */
public class BreakoutResultCallback {
    public final BreakoutCallbacks.Listener listener;

    public BreakoutResultCallback(BreakoutCallbacks.Listener listener) {
        this.listener = listener;
    }
}
