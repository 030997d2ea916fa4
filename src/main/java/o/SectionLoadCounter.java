package o;

/**
 * A section's loading: how many sources must answer, how many did (Cancellable) and failed
 * (cancel); Cancellable() tells the callback once all have.
 */
public final class SectionLoadCounter {
    private final int expected;
    private final WhatsNewLoadEndHandler done;
    public int Cancellable;
    public int cancel;

    public SectionLoadCounter(int expected, WhatsNewLoadEndHandler done) {
        this.expected = expected;
        this.done = done;
    }

    public void Cancellable() {
        if (Cancellable + cancel == expected) {
            done.onTransact(Cancellable, cancel);
        }
    }
}
