package o;

/** The boost picked to claim: its id and the page shown once it is added. */
public final class BoostDetails {
    public final String id;
    public final String successUrl;

    public BoostDetails(String id, String successUrl) {
        this.id = id;
        this.successUrl = successUrl;
    }
}
