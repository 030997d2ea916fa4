package common;

/** Tells the host what the page shows: its title, its screen and the user's picture. */
public class ViewAction {
    /** The page's view state. */
    public static class ViewState {
        public CharSequence pageTitle;
        public Screen screenId;
        public String imageUrl;
    }

    public final CharSequence pageTitle;
    public final Screen screenId;
    public final String imageUrl;

    public ViewAction(ViewState state, byte unused) {
        pageTitle = state.pageTitle;
        screenId = state.screenId;
        imageUrl = state.imageUrl;
    }
}
