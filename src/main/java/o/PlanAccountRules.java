package o;

/** The account rules of the plans and add-ons pages. */
public class PlanAccountRules {
    /** Whether the line shows smart benefits: a pay monthly line of the legal owner whose links name them. */
    public boolean Cancellable(RoomSQLiteQuery subscription, setPrefetchVector account) {
        return account.isLegalOwner() && readColumns.onTransact(subscription.getLinks(), "smart-benefits").onTransact();
    }
}
