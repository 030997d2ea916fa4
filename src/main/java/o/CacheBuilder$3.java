package o;

/** Where the card's plan comes from: the line's self link (onTransact). */
public final class CacheBuilder$3 {
    public final String onTransact;

    public CacheBuilder$3(String selfUrl) {
        this.onTransact = selfUrl;
    }
}
