package o;

/** Loads the current boosts section of the boosts tab again (the error snackbar's action). */
public final class CurrentBoostsRetry implements Runnable {
    private final CurrentBoostsContract view;

    public CurrentBoostsRetry(CurrentBoostsContract view) {
        this.view = view;
    }

    @Override
    public void run() {
        SectionPresenter.of(view).retry();
    }
}
