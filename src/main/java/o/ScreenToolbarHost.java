package o;

/** The host of a screen's toolbar: fragments hand it the toolbar state they want shown. */
public interface ScreenToolbarHost {
    void asInterface(ScreenToolbarState toolbar);
}
