package o;

/** The report that the click-to-call bar showed on the upgrades screen (run by its navigator). */
public final class ListeningScheduledExecutorService implements Runnable {
    private final UpgradesNavigator navigator;

    public ListeningScheduledExecutorService(UpgradesNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        AnalyticsLog.send("state upgrades.clickToCall.shown");
    }
}
