package shared;

/** A line in the drawer's line switcher: its number, the URLs of its account and line, or a home broadband entry. */
public class CtnSwitcherItem {
    public final String msisdn;
    public final String accountUrl;
    public final String subscriptionUrl;
    public final boolean homeBroadband;

    public CtnSwitcherItem(String msisdn, String accountUrl, String subscriptionUrl, boolean homeBroadband) {
        this.msisdn = msisdn;
        this.accountUrl = accountUrl;
        this.subscriptionUrl = subscriptionUrl;
        this.homeBroadband = homeBroadband;
    }
}
