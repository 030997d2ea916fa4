package o;

/** Loads the tab's first step (empty state or the sections) of the boosts tab again (the error snackbar's action). */
public final class NoBoostsRetry implements Runnable {
    private final NoBoostsContract view;

    public NoBoostsRetry(NoBoostsContract view) {
        this.view = view;
    }

    @Override
    public void run() {
        SectionPresenter.of(view).retry();
    }
}
