package core;

/** The one value of a call that gives back nothing. */
public enum UnitValue {
    INSTANCE
}
