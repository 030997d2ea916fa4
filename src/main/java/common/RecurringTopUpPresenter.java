package common;

import o.AnalyticsLog;

/** Reports whether the line's recurring top-up is offered on the top-up tab. */
public class RecurringTopUpPresenter {
    public boolean shown;

    public void show() {
        if (!shown) {
            AnalyticsLog.send("state recurringTopUp offered");
        }
        shown = true;
    }

    public void hide() {
        shown = false;
    }
}
