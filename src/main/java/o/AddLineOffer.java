package o;

/** An add-line offer: title (asInterface), description (getDefaultImpl) and the page it opens (cancel). */
public class AddLineOffer {
    public final String asInterface;
    public final String getDefaultImpl;
    public final String cancel;

    public AddLineOffer(String title, String description, String url) {
        this.asInterface = title;
        this.getDefaultImpl = description;
        this.cancel = url;
    }
}
