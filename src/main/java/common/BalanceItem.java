package common;

/** The balance card: title, info, the top-up call to action, the balance, and its analytics value. */
public class BalanceItem {
    public String title;
    public String info;
    public String ctaText;
    public String balance;
    public String analyticsValue;
}
