package o;

/** Loads the free boosts section of the boosts tab again (the error snackbar's action). */
public final class FreeBoostsRetry implements Runnable {
    private final FreeBoostsContract view;

    public FreeBoostsRetry(FreeBoostsContract view) {
        this.view = view;
    }

    @Override
    public void run() {
        SectionPresenter.of(view).retry();
    }
}
