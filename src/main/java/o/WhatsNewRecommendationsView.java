package o;

/** A what's new section hearing its recommendations. */
public interface WhatsNewRecommendationsView extends PresenterView {
    void getDefaultImpl(LineRecommendations recommendations);
}
