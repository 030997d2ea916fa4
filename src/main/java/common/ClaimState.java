/*
 * Models the outcome of an insurance request as nested subclasses that share a dialog's title,
 * message and confirm and cancel labels. Sent carries no texts, and InUse and NotEligible each add
 * the url their confirm action opens.
 */
package common;

/** How an insurance request ended: sent, a claim already open (InUse), or not eligible. */
public abstract class ClaimState {
    public final String title;
    public final String message;
    public final String confirmText;
    public final String cancelText;

    /**
     * The constructor is package-private, so only classes in this package can subclass the state.
     */
    ClaimState(String title, String message, String confirmText, String cancelText) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public static final class Sent extends ClaimState {
        public Sent() {
            // All four texts are null here, so anything that reads them from a Sent state gets
            // null.
            super(null, null, null, null);
        }
    }

    public static final class InUse extends ClaimState {
        public final String url;

        public InUse(String title, String message, String confirmText, String cancelText, String url) {
            super(title, message, confirmText, cancelText);
            this.url = url;
        }
    }

    public static final class NotEligible extends ClaimState {
        public final String url;

        public NotEligible(String title, String message, String confirmText, String cancelText, String url) {
            super(title, message, confirmText, cancelText);
            this.url = url;
        }
    }
}
