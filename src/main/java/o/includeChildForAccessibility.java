package o;

/** The boosts tab: whether a free boost waits (the notification dot). */
public interface includeChildForAccessibility extends synchronizedMultimap {
    void asInterface(boolean displayNotificationDot);
}
