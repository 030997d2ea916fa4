package core;

/** An offer on the allowances page, with its link. */
public class OfferModel implements ListItem, LinkDelegate.Item {
    public final String title;
    public final String url;

    public OfferModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public String text() {
        return title;
    }

    @Override
    public String url() {
        return url;
    }
}
