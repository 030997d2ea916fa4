package o;

/** A line's upgrade eligibility as the plan tab shows it, with no upgrade details of the person's own. */
public final class insertMin implements put<Multimaps$UnmodifiableAsMapEntries$1, checkTouchSlop> {
    public static final insertMin asInterface = new insertMin();

    private insertMin() {
    }

    @Override
    public checkTouchSlop apply(Multimaps$UnmodifiableAsMapEntries$1 eligibility) {
        return new checkTouchSlop(eligibility, false);
    }
}
