package o;

/** The "what you used" row of a charges list: its caption; onTransact is the plan it opens. */
public class Lists$TransformingSequentialList$1 extends NavigationItem implements ChargesListRow {
    public int onTransact;

    public Lists$TransformingSequentialList$1(String caption) {
        super(caption, 0, true);
    }
}
