package common;

/** A refused purchase as the buy flow reports it: the error and the add-on it was for. */
public class PurchaseErrorModel {
    public final PurchaseError error;
    public final String brand;
    public final String sourceScreen;
    public final String categoryName;
    public final String price;

    public PurchaseErrorModel(PurchaseError error, String brand, String sourceScreen, String categoryName, String price) {
        this.error = error;
        this.brand = brand;
        this.sourceScreen = sourceScreen;
        this.categoryName = categoryName;
        this.price = price;
    }
}
