package o;

import uk.co.ee.myee.R;

/** The image of a payment card. */
public class CardImageMapper {
    /** The card's image; an expired or ineligible card shows greyed. */
    public static int imageResourceFor(String cardType, boolean expired, boolean ineligible) {
        return expired || ineligible ? R.drawable.payment_card_disabled : R.drawable.payment_card;
    }
}
