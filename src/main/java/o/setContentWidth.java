package o;

/** The mapper a zip of two singles applies. */
public interface setContentWidth {
    Object onTransact(Object first, Object second);
}
