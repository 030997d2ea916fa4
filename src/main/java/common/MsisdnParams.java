/*
 * Wraps one line's number as an immutable request value, built only through of.
 */
package common;

/** A request for one line. */
public final class MsisdnParams {
    public final String msisdn;

    private MsisdnParams(String msisdn) {
        this.msisdn = msisdn;
    }

    public static MsisdnParams of(String msisdn) {
        return new MsisdnParams(msisdn);
    }
}
