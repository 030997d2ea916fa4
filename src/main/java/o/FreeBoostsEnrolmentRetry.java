package o;

/** The free boosts page's first step's retry: the section the view is attached to loads again. */
public final class FreeBoostsEnrolmentRetry implements Runnable {
    private final FreeBoostsSchemeView view;

    public FreeBoostsEnrolmentRetry(FreeBoostsSchemeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        SectionPresenter.of(view).retry();
    }
}
