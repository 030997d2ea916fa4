package o;

import java.util.List;

/** The add-line offers carousel: its offers (cancel). */
public class AddLineOffers {
    public final List<AddLineOffer> cancel;

    public AddLineOffers(List<AddLineOffer> offers) {
        this.cancel = offers;
    }
}
