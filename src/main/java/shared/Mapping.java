package shared;

/** Maps a value to another. */
public interface Mapping<F, T> {
    T apply(F value);
}
