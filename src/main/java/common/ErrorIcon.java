package common;

import o.WindowIdApi18;

/** The error screen's pictures. */
public enum ErrorIcon {
    LOCK(WindowIdApi18.LOCK),
    RECYCLE(WindowIdApi18.RECYCLE),
    PERSON(WindowIdApi18.PERSON),
    WARNING(WindowIdApi18.WARNING);

    public final WindowIdApi18 icon;

    ErrorIcon(WindowIdApi18 icon) {
        this.icon = icon;
    }
}
