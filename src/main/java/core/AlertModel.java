package core;

/** A notice on the allowances page, with a link to read more. */
public class AlertModel implements ListItem, LinkDelegate.Item {
    public final String content;
    public final String url;

    public AlertModel(String content, String url) {
        this.content = content;
        this.url = url;
    }

    @Override
    public String text() {
        return content;
    }

    @Override
    public String url() {
        return url;
    }
}
