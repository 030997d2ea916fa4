package o;

/** Who the signed-in user is to the account, reported with page views. */
public enum PageType {
    LEGAL_OWNER
}
