package o;

import java.util.function.Predicate;

/** Row predicates of the smart benefits list. */
public final class SmartBenefitRowPredicates {
    private SmartBenefitRowPredicates() {
    }

    /** A benefit that can be chosen: the row the list scrolls to while one is being picked. */
    public static final Predicate<Object> getDefaultImpl =
            row -> row instanceof SmartBenefit && ((SmartBenefit) row).status == SmartBenefit.Status.AVAILABLE;
}
