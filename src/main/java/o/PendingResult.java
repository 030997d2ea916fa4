package o;

/** The pack a top-up is meant to pay for (the top-up and balance screen's name for it). */
public class PendingResult extends common.TopUpPack {
    public PendingResult(String id, String title, String price) {
        super(id, title, price);
    }
}
