package o;

/** The checkout event a purchase reports to the satisfaction survey, if any. */
public enum NpsEvent {
    NO_EVENT,
    EVENT_PACK_BUY,
    EVENT_PACK_CHANGE,
    EVENT_PACK_RENEW
}
