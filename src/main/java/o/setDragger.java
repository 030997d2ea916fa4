package o;

/** Pages outside the app that the upgrades screen opens directly; cancel: the nearest store finder (a map search). */
public enum setDragger {
    cancel("geo:0,0?q=phone+store");

    public final String uri;

    setDragger(String uri) {
        this.uri = uri;
    }
}
