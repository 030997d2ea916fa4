package o;

/** The pack types list: each type as it loads. */
public interface unmodifiableListMultimap extends PresenterView {
    void Cancellable(AbstractMultimap$AsMap$AsMapIterator packType);
}
