/*
 * Sends one AnalyticsLog line for each check-and-confirm event. Payment-error events name the
 * error by its class's simple name.
 */
package core;

import o.AnalyticsLog;

/** Reports what happens on check-and-confirm: card changes, failed payments and the answers to them. */
public class TopUpConfirmPresenter {
    public void onCardChanged() {
        AnalyticsLog.send("event topUp cardChanged");
    }

    public void onPaymentFailed(String amount) {
        // The amount goes into the line as given, so a null amount appears as the text null.
        AnalyticsLog.send("event topUp paymentFailed amount=" + amount);
    }

    public void onErrorShown(PaymentError error) {
        // For ProcessingPaymentError this sends "state topUp paymentError ProcessingPaymentError".
        AnalyticsLog.send("state topUp paymentError " + error.getClass().getSimpleName());
    }

    public void onErrorCancelled(PaymentError error) {
        AnalyticsLog.send("event topUp paymentErrorCancelled " + error.getClass().getSimpleName());
    }

    public void onAddCardSelected(PaymentError error) {
        AnalyticsLog.send("event topUp addCard " + error.getClass().getSimpleName());
    }
}
