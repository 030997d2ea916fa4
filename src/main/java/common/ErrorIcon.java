/*
 * Pairs each picture with the ErrorScreenIcon of the same name, which the error screen reads
 * through the icon field.
 */
package common;

import o.ErrorScreenIcon;

/** The error screen's pictures. */
public enum ErrorIcon {
    LOCK(ErrorScreenIcon.LOCK),
    RECYCLE(ErrorScreenIcon.RECYCLE),
    PERSON(ErrorScreenIcon.PERSON),
    WARNING(ErrorScreenIcon.WARNING);

    public final ErrorScreenIcon icon;

    ErrorIcon(ErrorScreenIcon icon) {
        this.icon = icon;
    }
}
