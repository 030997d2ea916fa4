package shared;

/** Survey events. */
public enum NpsEvent {
    EVENT_SPRINGBOARD_L2
}
