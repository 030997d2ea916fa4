package o;

/** The error screen's icon. */
public enum ErrorIcon {
    RECYCLE
}
