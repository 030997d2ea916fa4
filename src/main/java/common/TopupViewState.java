package common;

/** What the top-up tab shows: balance, last top-up, the recurring top-up section, and where the top-up section sits. */
public class TopupViewState {
    public boolean hideTopUpSection;
    public boolean topUpSectionOnTop = true;
    public boolean showLastTopUpDate;
    public String lastTopUpDate;
    public String balance;
    public String recurringTopUpHeader;
    public String recurringTopUpText;
    public String recurringTopUpCta;
    /** Whether a recurring top-up is set up (its action manages it; otherwise it sets one up). */
    public boolean recurringTopUpActive;
}
