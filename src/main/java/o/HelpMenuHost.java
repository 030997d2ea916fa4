package o;

/** The help screen as the menus' host (MenuConfig). */
public interface HelpMenuHost extends MenuConfig {
}
