package o;

/** Tracks the page. */
public final class MapMakerInternalMap$EntryFactory$6$Cancellable implements io.reactivex.functions.Consumer<String> {
    private final MapMakerInternalMap$EntryFactory$6 model;

    public MapMakerInternalMap$EntryFactory$6$Cancellable(MapMakerInternalMap$EntryFactory$6 model) {
        this.model = model;
    }

    @Override
    public void accept(String event) {
        model.track(event);
    }
}
