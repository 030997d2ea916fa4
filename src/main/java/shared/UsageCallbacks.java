package shared;

/** Callbacks of the usage pages (nothing of it is called here). */
public class UsageCallbacks {
}
