package o;

import java.util.List;

/**
 * The claim section: shown (cancel) while a free boost waits, its header (asInterface), subheader
 * (ComponentActivity), message (getDefaultImpl), button text (Cancellable), the full card's stamps
 * (addContentView) and the boosts it can be taken as (onTransact).
 */
public final class FreeBoostClaimModel {
    public boolean cancel;
    public String asInterface;
    public String ComponentActivity;
    public String getDefaultImpl;
    public String Cancellable;
    public int addContentView;
    public List<BoostChoice> onTransact;
}
