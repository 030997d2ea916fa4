package shared;

/** Back navigation callbacks of the home screen. */
public class BackNavigationHandler {
}
