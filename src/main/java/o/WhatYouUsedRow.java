package o;

/** The "what you used" row of a charges list: its caption; onTransact is the plan it opens. */
public class WhatYouUsedRow extends NavigationItem implements ChargesListRow {
    public int onTransact;

    public WhatYouUsedRow(String caption) {
        super(caption, 0, true);
    }
}
