package common;

/** A purchase the server refused (e.g. not paid), with the server's reason. */
public class PurchaseError extends Exception {
    public PurchaseError(String reason) {
        super(reason);
    }
}
