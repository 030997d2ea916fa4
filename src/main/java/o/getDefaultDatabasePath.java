package o;

/** The your-upgrades screen's database helper: the screen keeps nothing on the device, so it holds nothing. */
public class getDefaultDatabasePath {
}
