package core;

/** The navigation rows' formatter of the allowances page (its rows show no amounts). */
public class NavigationTracker implements o.PriceFormatter {
}
