package core;

/** What a card payment shows: progress, its result, a failed payment and the card security check. */
public interface PaymentView {
    void showLoading();

    void hideLoading();

    void showPaymentError(PaymentError error, double amount);

    void onTopUpComplete();

    void onPackPurchaseComplete();

    void onSubscriptionComplete();

    /** The card needs a security check on the web (route: the web page's name). */
    void showCardSecurityCheck(double amount, String route);

    void showError(Throwable e);
}
