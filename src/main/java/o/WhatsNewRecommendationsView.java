package o;

/** A what's new section hearing its recommendations. */
public interface WhatsNewRecommendationsView extends synchronizedMultimap {
    void getDefaultImpl(LineRecommendations recommendations);
}
