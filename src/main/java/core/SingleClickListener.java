package core;

import android.os.SystemClock;
import android.view.View;

/** A click listener that lets one click through in a short while (a double tap buys nothing twice). */
public abstract class SingleClickListener implements View.OnClickListener {
    private long last;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (last != 0 && now - last < 500) {
            return;
        }
        last = now;
        doClick(view);
    }

    public abstract void doClick(View view);
}
