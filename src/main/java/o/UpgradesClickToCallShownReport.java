package o;

/** The report that the click-to-call bar showed on the upgrades screen (run by its navigator). */
public final class UpgradesClickToCallShownReport implements Runnable {
    private final UpgradesNavigator navigator;

    public UpgradesClickToCallShownReport(UpgradesNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        AnalyticsLog.send("state upgrades.clickToCall.shown");
    }
}
