/*
 * Sort orders for gifting transactions. Giver and recipient sort ascending in natural string
 * order. Date and amount sort descending, because those comparators swap their arguments.
 */
package common;

import java.util.Comparator;

/** The orders of the gifting history. */
public final class DataGiftingComparators {
    public static final Comparator<DataGiftingTransaction> byFrom = Comparator.comparing(t -> t.from);
    public static final Comparator<DataGiftingTransaction> byTo = Comparator.comparing(t -> t.nameMsisdn);
    public static final Comparator<DataGiftingTransaction> byDateDescending = (a, b) -> Long.compare(b.time, a.time);
    public static final Comparator<DataGiftingTransaction> byDataAmount = (a, b) -> Integer.compare(b.amountMb, a.amountMb);

    private DataGiftingComparators() {
    }
}
