package core;

/** The line's gifting role the allowances are read for. */
public class AllowancesRequest {
    public boolean isManaged;
    public boolean isPrimary;
    public boolean isRestricted;
}
