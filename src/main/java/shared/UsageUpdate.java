package shared;

/** A change of the usage shown. */
public class UsageUpdate {
}
