package common;

/** A host that keeps which screen it shows. */
public interface ScreenAwareActivity {
    void setCurrentScreen(NavigationScreen screen);
}
