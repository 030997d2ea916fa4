package o;

/** View helpers of the screen (none is used by the screens built here). */
public class ViewHelper {
}
