package o;

/** Logs a failed page tracking. */
public final class MapMakerInternalMap$EntryFactory$6$onTransact implements io.reactivex.functions.Consumer<Throwable> {
    private final MapMakerInternalMap$EntryFactory$6 model;

    public MapMakerInternalMap$EntryFactory$6$onTransact(MapMakerInternalMap$EntryFactory$6 model) {
        this.model = model;
    }

    @Override
    public void accept(Throwable error) {
        model.failed(error);
    }
}
