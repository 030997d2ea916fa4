package o;

/** Hears the postpay usage load: the account's data allowance and the gift on offer, for family gifting. */
public interface Predicates$ContainsPatternPredicate extends PresenterView {
    void cancel(makeActive<Predicates$AndPredicate, Predicates$1> details);
}
