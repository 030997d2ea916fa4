package shared;

/** A running subscription that can be disposed: it then delivers nothing more. */
public interface TaskHandle {
    void dispose();
}
