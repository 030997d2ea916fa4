package o;

/** The row kinds of a delegated list. */
public class AdapterDelegatesManager<T> extends core.DelegateRegistry<T> {
}
