package common;

/** What a page shows in the screen's toolbar: its header title, its bar title and which page it is. */
public final class ViewState {
    public final CharSequence title;
    public final CharSequence navBarTitle;
    public final o.PrepayPage page;

    public ViewState(Holder holder) {
        this.title = holder.title;
        this.navBarTitle = holder.navBarTitle;
        this.page = holder.page;
    }

    /** The state as the page builds it up. */
    public static final class Holder {
        public CharSequence title;
        public CharSequence navBarTitle;
        public o.PrepayPage page;
    }
}
