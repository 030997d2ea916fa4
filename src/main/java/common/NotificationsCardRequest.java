package common;

/** Which notifications card to load: the account's and the product's (line's) ids. */
public class NotificationsCardRequest {
    public final String accountId;
    public final String productId;

    public NotificationsCardRequest(String accountId, String productId) {
        this.accountId = accountId;
        this.productId = productId;
    }
}
