package o;

/** An analytics model a page's state is sent with (the free boosts page's name for it). */
public interface AnalyticsStateModel {
}
