package o;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Loads the line's content lock from its link (cancel(link, account, subscription)) and tells the
 * settings screen (Multimaps$1) its state; the account and subscription links are kept for analytics.
 */
public class Iterators$2 extends ActivityPresenter {
    private static final Map<PresenterView, Iterators$2> LOADERS = new WeakHashMap<>();
    private final ApiClient api;
    private final SignedInUserSession session;
    private String link;

    public Iterators$2(OkHttpApplication app) {
        this.api = app.api;
        this.session = app.session;
    }

    static Iterators$2 of(PresenterView view) {
        return LOADERS.get(view);
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        LOADERS.put(view, this);
    }

    public void cancel(String contentLockLink, String accountLink, String subscriptionLink) {
        AnalyticsLog.send("state settings.contentLock account=" + accountLink + " subscription=" + subscriptionLink);
        this.link = contentLockLink;
        load();
    }

    void load() {
        Multimaps$1 screen = (Multimaps$1) view;
        screen._access$001();
        api.get(link, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view == null) {
                    return;
                }
                screen.k_();
                try {
                    screen.cancel(parse(new JSONObject(body)));
                } catch (JSONException e) {
                    screen.a_(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    screen.k_();
                    screen.a_(error);
                }
            }
        });
    }

    static ContentLockState parse(JSONObject json) throws JSONException {
        ContentLockSelection.Cancellable option = json.optBoolean("editable") ? new ContentLockSelection.Cancellable(json.getInt("mode")) : null;
        return new ContentLockState(json.optString("description"), json.optBoolean("help"), option);
    }
}
