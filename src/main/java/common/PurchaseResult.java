package common;

/** What a pack purchase came to (the pack screen's name for o.PackPurchaseResult). */
public class PurchaseResult extends o.PackPurchaseResult {
    public PurchaseResult(Type type, String title, String info, String packName, String allowances,
                          String totalLabel, String totalAmount, String ctaText) {
        super(type, title, info, packName, allowances, totalLabel, totalAmount, ctaText);
    }
}
