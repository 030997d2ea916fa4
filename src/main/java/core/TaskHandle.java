package core;

/** A running task: once disposed, its result is dropped. */
public class TaskHandle {
    private volatile boolean disposed;

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
