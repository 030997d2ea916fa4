package common;

/** Maps the add-ons answer to the tab's add-ons section. */
public interface MapFunction extends io.reactivex.functions.Function<String, AddOnsData> {
}
