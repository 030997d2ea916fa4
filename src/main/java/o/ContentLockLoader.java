/*
 * A static WeakHashMap keeps one loader per attached view, so a retry button can find the loader
 * through of(view) and call load again; weak keys let a dropped view and its entry be collected.
 * cancel logs the links, stores the content lock link and loads. load calls _access$001, GETs the
 * link with the session, and then calls k_ and hands the screen either the parsed ContentLockState
 * or the error through a_.
 */
package o;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Loads the line's content lock from its link (cancel(link, account, subscription)) and tells the
 * settings screen (ContentLockStateView) its state; the account and subscription links are kept for analytics.
 */
public class ContentLockLoader extends ActivityPresenter {
    private static final Map<PresenterView, ContentLockLoader> LOADERS = new WeakHashMap<>();
    private final ApiClient api;
    private final SignedInUserSession session;
    private String link;

    public ContentLockLoader(OkHttpApplication app) {
        this.api = app.api;
        this.session = app.session;
    }

    static ContentLockLoader of(PresenterView view) {
        return LOADERS.get(view);
    }

    /**
     * Registering on attach is what makes of(view) work; until then, of returns null for that
     * view.
     */
    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        LOADERS.put(view, this);
    }

    /**
     * This must run before load, because load requests the link saved here.
     */
    public void cancel(String contentLockLink, String accountLink, String subscriptionLink) {
        AnalyticsLog.send("state settings.contentLock account=" + accountLink + " subscription=" + subscriptionLink);
        this.link = contentLockLink;
        load();
    }

    /**
     * Reuses the link from the last cancel call and expects an attached view, which it casts to
     * ContentLockStateView.
     */
    void load() {
        ContentLockStateView screen = (ContentLockStateView) view;
        screen._access$001();
        api.get(link, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view == null) {
                    return;
                }
                screen.k_();
                // A body that isn't valid JSON, or that is editable but has no int mode, reaches
                // a_ the same way a network error does.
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
        // mode is read only when editable is true; {"editable":true,"mode":1} gives an option with
        // mode 1, while a false or missing editable gives a null option, so the row can't be
        // changed.
        ContentLockSelection.Cancellable option = json.optBoolean("editable") ? new ContentLockSelection.Cancellable(json.getInt("mode")) : null;
        return new ContentLockState(json.optString("description"), json.optBoolean("help"), option);
    }
}
