package common;

/** The pack a top-up pays for (the top-up tab's name for it). */
public class TopUpPack extends core.TopUpPack {
    public TopUpPack(String id, String title, String price) {
        super(id, title, price);
    }
}
