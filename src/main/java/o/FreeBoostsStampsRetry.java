package o;

/** The stamps section's retry: the section the view is attached to loads again. */
public final class FreeBoostsStampsRetry implements Runnable {
    private final LoyaltyStampsView view;

    public FreeBoostsStampsRetry(LoyaltyStampsView view) {
        this.view = view;
    }

    @Override
    public void run() {
        SectionPresenter.of(view).retry();
    }
}
