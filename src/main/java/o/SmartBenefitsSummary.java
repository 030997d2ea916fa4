package o;

/** The plan tab's smart benefits summary: its text (getDefaultImpl), the number in use (onTransact) and when they can change (cancel). */
public class SmartBenefitsSummary {
    public String getDefaultImpl;
    public String onTransact;
    public String cancel;
}
