package o;

/** Icon of the error screen. */
public enum ErrorScreenIcon {
    LOCK, RECYCLE, PERSON, WARNING
}
