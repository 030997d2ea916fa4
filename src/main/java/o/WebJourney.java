package o;

/** The web journeys the app hands over to. */
public enum WebJourney {
    REGISTRATION
}
