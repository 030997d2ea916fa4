package o;

/** A notification of the upgrades screen as analytics names it. */
public final class UpgradesAnalyticsNotification {
    public final String name;

    public UpgradesAnalyticsNotification(String name) {
        this.name = name;
    }
}
