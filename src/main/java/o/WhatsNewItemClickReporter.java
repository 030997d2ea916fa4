package o;

import uk.co.ee.myee.whatsnew.WhatsNewFragment;

/** Reports a click on one of the section's items. */
public final class WhatsNewItemClickReporter {
    private final WhatsNewFragment fragment;

    public WhatsNewItemClickReporter(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    public void asInterface(WhatsNewItem item) {
        AnalyticsLog.send("action whats new item " + item.title);
    }
}
