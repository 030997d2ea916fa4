package o;

/** The user's role on the line, as what's new asks for it. */
public enum LineUserRole {
    LEGAL_OWNER,
    END_USER;

    public boolean isLegalOwner() {
        return this == LEGAL_OWNER;
    }

    public boolean isEndUser() {
        return this == END_USER;
    }
}
