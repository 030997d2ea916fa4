package o;

/** A list adapter whose rows can be replaced. */
public interface internalClear {
    void getDefaultImpl(Object items);
}
