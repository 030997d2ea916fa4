package o;

/** The smart benefits list's view: shows the loaded benefits. */
public interface lowerEndpoint extends synchronizedMultimap {
    void getDefaultImpl(SmartBenefitsList response);
}
