package o;

/** A boost a free boost can be taken as: its id (getDefaultImpl), title (cancel) and the page of it once added (Cancellable). */
public final class BoostChoice {
    public final String getDefaultImpl;
    public final String cancel;
    public final String Cancellable;

    public BoostChoice(String id, String title, String successUrl) {
        this.getDefaultImpl = id;
        this.cancel = title;
        this.Cancellable = successUrl;
    }
}
