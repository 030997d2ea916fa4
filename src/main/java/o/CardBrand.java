package o;

/** The card brands the app draws (the names cards come with). */
public class CardBrand {
    public boolean isKnown(String brand) {
        for (CardState.Brand known : CardState.Brand.values()) {
            if (known.name().equalsIgnoreCase(brand)) {
                return true;
            }
        }
        return false;
    }
}
