package o;

/** Icon of the error screen. */
public enum WindowIdApi18 {
    LOCK, RECYCLE, PERSON, WARNING
}
