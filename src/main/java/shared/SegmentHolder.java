package shared;

import android.content.Context;

/** The customer segment of the line shown, for the screens that read it. */
public class SegmentHolder {
    public Segment segment = Segment.CONSUMER;

    public SegmentHolder(Context context) {
    }
}
