package o;

import com.google.gson.Gson;

/** GET of a page of a group's itemised charges, at the address the group's links (or the previous page) give. */
public class ItemisedChargesPageRequest extends newView<ItemisedChargesPage> {
    private final String url;

    public ItemisedChargesPageRequest(String baseUrl, String channel, String appVersion, String token, String url,
            AlertController$AlertParams$4.Cancellable listener, AlertController$AlertParams$4.asInterface errorListener) {
        super(token, listener, errorListener);
        this.url = url;
    }

    @Override
    protected String path() {
        return url;
    }

    @Override
    protected ItemisedChargesPage parse(String body) {
        return new Gson().fromJson(body, ItemisedChargesPage.class);
    }
}
