package shared;

/** What screens ask of an account: whether the user is its legal owner. */
public interface AccountInfo {
    boolean isLegalOwner();
}
