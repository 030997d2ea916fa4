package o;

import java.io.Serializable;

/** A made top-up, as its result screen shows it: the card, the amount and the pack bought with it, if any. */
public class TopUpViewModel implements Serializable {
    public String cardType;
    public String cardDigits;
    public double topUpAmount;
    /** The pack bought with the top-up, or null. */
    public String packName;
    public String recurringPackId;
    public String revenueAmount;
    public boolean isRecurring;
}
