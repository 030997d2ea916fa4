package o;

/** The stamps section's retry: the section the view is attached to loads again. */
public final class FreeBoostsStampsRetry implements Runnable {
    private final isTransitionGroup view;

    public FreeBoostsStampsRetry(isTransitionGroup view) {
        this.view = view;
    }

    @Override
    public void run() {
        SectionPresenter.of(view).retry();
    }
}
