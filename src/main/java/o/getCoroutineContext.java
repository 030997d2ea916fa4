package o;

/** A pack to cancel: its id (getDefaultImpl). */
public class getCoroutineContext {
    public String getDefaultImpl;
}
