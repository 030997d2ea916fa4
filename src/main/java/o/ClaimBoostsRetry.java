package o;

/** Loads the claim section of the boosts tab again (the error snackbar's action). */
public final class ClaimBoostsRetry implements Runnable {
    private final ClaimBoostsContract view;

    public ClaimBoostsRetry(ClaimBoostsContract view) {
        this.view = view;
    }

    @Override
    public void run() {
        SectionPresenter.of(view).retry();
    }
}
