package o;

/** Pages outside the app that the upgrades screen opens directly; cancel: the nearest store finder (a map search). */
public enum UpgradeExternalPage {
    cancel("geo:0,0?q=phone+store");

    public final String uri;

    UpgradeExternalPage(String uri) {
        this.uri = uri;
    }
}
