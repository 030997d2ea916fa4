package o;

import android.view.View;

/** A click listener that takes one click at a time: clicks within half a second of the last are dropped. */
public abstract class AbstractClickListener implements View.OnClickListener {
    private long last;

    @Override
    public final void onClick(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        if (now - last >= 500) {
            last = now;
            doClick(view);
        }
    }

    public abstract void doClick(View view);
}
