package o;

import java.util.Comparator;

/** Orders boosts of one kind: smallest amount first. */
public final class BoostAmountOrder {
    public static final Comparator<BoostDetail> access$001 = Comparator.comparingInt(boost -> readColumns.getLastCustomNonConfigurationInstance(boost.Cancellable));

    private BoostAmountOrder() {
    }
}
