package o;

/** A token answer; the empty one (no token) is what a failed token request falls back to. */
public class withRuntimeExtras {
    public final String getDefaultImpl;

    public withRuntimeExtras() {
        this(null);
    }

    public withRuntimeExtras(String token) {
        this.getDefaultImpl = token;
    }
}
