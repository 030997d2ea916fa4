package o;

/** The two benefits of a swap: the current one, the selected one, and the swap request shown for confirmation. */
public final class SwapData {
    public final Benefit current;
    public final Benefit selected;
    public final Request request;

    public SwapData(Benefit current, Benefit selected, Request request) {
        this.current = current;
        this.selected = selected;
        this.request = request;
    }

    /** A benefit as the swap screen shows it. */
    public static final class Benefit {
        public final String id;
        public final String title;
        public final String description;
        public final String status;
        public final String helpUrl;

        public Benefit(String id, String title, String description, String status, String helpUrl) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.status = status;
            this.helpUrl = helpUrl;
        }
    }

    /** The swap to confirm: the benefit given up (customerId), the one taken (productId), the dialog's title and text. */
    public static final class Request {
        public final String customerId;
        public final String productId;
        public final String title;
        public final String description;

        public Request(String customerId, String productId, String title, String description) {
            this.customerId = customerId;
            this.productId = productId;
            this.title = title;
            this.description = description;
        }
    }
}
