package o;

/** The boosts tab: whether a free boost waits (the notification dot). */
public interface BoostsTabView extends PresenterView {
    void asInterface(boolean displayNotificationDot);
}
