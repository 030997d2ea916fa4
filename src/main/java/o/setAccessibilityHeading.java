package o;

import uk.co.ee.myee.boosts.FreeBoostsSection;

/** The free boosts page's first step's retry: the section the view is attached to loads again. */
public final class setAccessibilityHeading implements Runnable {
    private final frameworkGet view;

    public setAccessibilityHeading(frameworkGet view) {
        this.view = view;
    }

    @Override
    public void run() {
        FreeBoostsSection.of(view).retry();
    }
}
