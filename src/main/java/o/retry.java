package o;

/** A request's raw answer, kept to be read once the requests it is joined with have answered. */
public class retry {
    public final Object getDefaultImpl;

    public retry(Object answer) {
        this.getDefaultImpl = answer;
    }
}
