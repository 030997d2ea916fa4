package o;

/** A dismissed next-best-action card (a row of dismissed_nba_cards): the account, line, card name and type, and when the dismissal expires. */
public final class DismissedNBACardQueryModel {
    private final String ban;
    private final String ctn;
    private final String name;
    private final String type;
    private final long expiresTimestamp;

    public DismissedNBACardQueryModel(String ban, String ctn, String name, String type, long expiresTimestamp) {
        this.ban = ban;
        this.ctn = ctn;
        this.name = name;
        this.type = type;
        this.expiresTimestamp = expiresTimestamp;
    }

    public String getBan() {
        return ban;
    }

    public String getCtn() {
        return ctn;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public long getExpiresTimestamp() {
        return expiresTimestamp;
    }
}
