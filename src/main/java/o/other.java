package o;

/** The cancel-contract notice: title (cancel), information (asInterface), link text (onTransact) and the page it opens (getDefaultImpl). */
public class other {
    public final String cancel;
    public final String asInterface;
    public final String onTransact;
    public final String getDefaultImpl;

    public other(String title, String information, String linkText, String url) {
        this.cancel = title;
        this.asInterface = information;
        this.onTransact = linkText;
        this.getDefaultImpl = url;
    }
}
