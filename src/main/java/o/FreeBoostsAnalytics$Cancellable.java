package o;

/** Maps the loyalty stamps and boosts answers to the page's state report (made when run). */
public final class FreeBoostsAnalytics$Cancellable implements getNavigationContentDescription {
    private final BoostsLoader loader;

    public FreeBoostsAnalytics$Cancellable(BoostsLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object apply(Object stamps, Object boosts) {
        int[] counts = loader.combiner.combine(stamps, boosts);
        return (Runnable) () -> loader.load(counts[0], counts[1]);
    }
}
