package app;

/** Gifts to everyone, or to one member. */
public enum RecipientType {
    EVERYONE, MEMBER
}
