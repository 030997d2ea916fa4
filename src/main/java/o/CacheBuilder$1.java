package o;

/**
 * The prepaid plan allowances card: the allowances (with their loading state: _access$001 shows,
 * k_ hides) and the plan's cost (loading: Cancellable() shows, asInterface() hides).
 */
public interface CacheBuilder$1 extends PresenterView {
    void Cancellable(CacheBuilder$2 allowances);

    void Cancellable(CacheBuilder$NullListener cost);

    void Cancellable();

    void asInterface();
}
