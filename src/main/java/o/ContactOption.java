package o;

/** One contact option: label (asInterface), icon (getDefaultImpl), description (Cancellable), and the number it dials or the page it opens. */
public final class ContactOption {
    public final String asInterface;
    public final int getDefaultImpl;
    public final String Cancellable;
    public final String tel;
    public final String url;

    public ContactOption(String label, int icon, String description, String tel, String url) {
        this.asInterface = label;
        this.getDefaultImpl = icon;
        this.Cancellable = description;
        this.tel = tel;
        this.url = url;
    }
}
