package o;

/** Injected into the accessories screen, which holds it and calls nothing on it. */
public class CancelWorkRunnable$2 {
}
