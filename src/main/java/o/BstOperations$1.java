package o;

/** The person's own upgrade eligibility (the DENVER feature's source) as the plan tab shows it: with upgrade details. */
public final class BstOperations$1 implements put<String, checkTouchSlop> {
    private final beyond presenter;

    public BstOperations$1(beyond presenter) {
        this.presenter = presenter;
    }

    @Override
    public checkTouchSlop apply(String body) {
        return new checkTouchSlop(presenter.asInterface.apply(body), true);
    }
}
