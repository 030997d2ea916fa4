package app;

/** A gift made: who gave how much to whom. */
public class GiftResult {
    public String senderMsisdn;
    public String recipientMsisdn;
    public String amount;
}
