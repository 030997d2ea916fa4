package o;

/** What a load brought. */
public interface LoadResult {
}
