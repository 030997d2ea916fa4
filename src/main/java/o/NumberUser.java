package o;

/** A number's user as the app shows them: name (getDefaultImpl) and picture (cancel, a URI or a drawable id). */
public class NumberUser {
    public final String getDefaultImpl;
    public final Object cancel;

    public NumberUser(String name, Object picture) {
        this.getDefaultImpl = name;
        this.cancel = picture;
    }
}
