package shared;

/** An add-on of the buy flow (the add-on lists hand their own add-ons, which are these). */
public class Addon extends common.Addon {
    public Addon() {
    }

    protected Addon(android.os.Parcel in) {
        super(in);
    }
}
