package o;

/** The claim section's retry: the section the view is attached to loads again. */
public final class FreeBoostsClaimRetry implements Runnable {
    private final ViewCompat$OnUnhandledKeyEventListenerCompat view;

    public FreeBoostsClaimRetry(ViewCompat$OnUnhandledKeyEventListenerCompat view) {
        this.view = view;
    }

    @Override
    public void run() {
        SectionPresenter.of(view).retry();
    }
}
