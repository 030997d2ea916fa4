package shared;

/** A screen that shows the plan's price and hears when it changes. */
public interface PriceChangeAware {
    void onPriceChanged(PriceChangeResult result);
}
