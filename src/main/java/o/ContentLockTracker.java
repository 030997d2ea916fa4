package o;

import android.content.Context;

/** Content lock analytics: options shown and chosen, a change confirmed or declined. */
public class ContentLockTracker extends AnalyticsStateTracker {
    public ContentLockTracker(Context context) {
        super(context);
    }

    /** The option list was closed without a choice. */
    @Override
    public void Cancellable() {
        action("settings.contentLock.options.cancel");
    }

    /** Another option was chosen. */
    public void cancel() {
        action("settings.contentLock.options.choose");
    }

    /** The change was confirmed. */
    public void getDefaultImpl(int from, int to) {
        action("settings.contentLock.change " + from + " -> " + to);
    }

    /** The change was declined. */
    public void onTransact(int from, int to) {
        action("settings.contentLock.decline " + from + " -> " + to);
    }
}
