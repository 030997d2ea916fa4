package o;

/** The help screen as the menus' host (MenuConfig). */
public interface systemTicker extends MenuConfig {
}
