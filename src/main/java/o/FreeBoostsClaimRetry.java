package o;

/** The claim section's retry: the section the view is attached to loads again. */
public final class FreeBoostsClaimRetry implements Runnable {
    private final FreeBoostClaimView view;

    public FreeBoostsClaimRetry(FreeBoostClaimView view) {
        this.view = view;
    }

    @Override
    public void run() {
        SectionPresenter.of(view).retry();
    }
}
