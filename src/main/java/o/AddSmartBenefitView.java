package o;

/** The add screen's benefit view: shows the loaded benefit. */
public interface AddSmartBenefitView extends synchronizedMultimap {
    void cancel(NullsLastOrdering benefit);
}
