package o;

/** Counts a feedback survey asked for on the help screen. */
public final class asMap$cancel implements ListPopupWindow$ListSelectorHider {
    private final asMap tracker;

    public asMap$cancel(asMap tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onTransact(String surveyId) {
        tracker.surveys++;
    }
}
