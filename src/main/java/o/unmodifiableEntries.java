package o;

/** The balance view: the balance as text (getDefaultImpl), loading and errors. */
public interface unmodifiableEntries extends synchronizedMultimap {
    void getDefaultImpl(String balance);
}
