package o;

/** A boost a free boost can be taken as: its id, title and the page of the boost once added. */
public final class BoostOption {
    public final String id;
    public final String title;
    public final String successUrl;

    public BoostOption(String id, String title, String successUrl) {
        this.id = id;
        this.title = title;
        this.successUrl = successUrl;
    }
}
