package shared;

/** Common actions. */
public final class Actions {
    /** Does nothing. */
    public static final Action EMPTY = () -> {
    };

    private Actions() {
    }
}
