package o;

import java.io.Serializable;

/**
 * A top-up: as chosen (amount, the saved cards, the date their expiry is checked against), and as
 * made, as its result screen shows it (the card, the amount and the pack bought with it, if any).
 */
public class TopUpViewModel implements Serializable {
    public double amount;
    public java.util.List<Card> cards;
    public java.util.Date date;
    public java.util.Date expiryDate;
    public String cardType;
    public String cardDigits;
    public double topUpAmount;
    /** The pack bought with the top-up, or null. */
    public String packName;
    public String recurringPackId;
    public String revenueAmount;
    public boolean isRecurring;
    /** The details of the pack bought with the top-up. */
    public String packDetails;
}
