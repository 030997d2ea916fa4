package o;

/** The screen an app error is handled on. */
public interface SavedStateRegistryOwner {
}
