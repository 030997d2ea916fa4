package common;

/** Builds the buy flow's report of a refused purchase. */
public class PurchaseErrorMapper {
    public static PurchaseErrorModel map(PurchaseError error, String brand, String sourceScreen, String categoryName,
                                         String price, String allowance, String description, boolean isUpgrade) {
        return new PurchaseErrorModel(error, brand, sourceScreen, categoryName, price);
    }
}
