/*
 * Loads a chosen line through a chain of up to three GET requests: the account, then the line,
 * then its packs for a prepay line with a "packs" link. Each request starts inside the previous
 * one's success callback, so prepare with the person and both URLs and setListener must come
 * before execute. Any failure stops the chain and reports loading finished plus a VolleyError;
 * success reports loading finished and then the loaded objects.
 */
package shared;

import android.app.Activity;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import o.ApiClient;
import o.SignedInUserSession;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Loads another line of the person: its account, the line, and for a pay as you go line its packs,
 * then hands them to the listener.
 */
public class SubscriptionSwitcher {
    public interface Listener {
        void onLoadingStarted();

        void onLoadingFinished();

        void onSubscriptionLoaded(Person person, Account account, Subscription subscription, PacksResponse packs, ProfileExtras extras);

        void onChangeEmailRequired(String email);

        void onLoadError(VolleyError error);
    }

    private final ApiClient api;
    private final SignedInUserSession session;
    private Person person;
    private String accountUrl;
    private String subscriptionUrl;
    private Listener listener;

    public SubscriptionSwitcher(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        this.api = app.api;
        this.session = app.session;
    }

    public void prepare(Person person, String accountUrl, String subscriptionUrl) {
        this.person = person;
        this.accountUrl = accountUrl;
        this.subscriptionUrl = subscriptionUrl;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void execute() {
        // Read once, so a listener set while the requests run does not receive this run's
        // callbacks.
        Listener l = listener;
        l.onLoadingStarted();
        api.get(accountUrl, session.onTransact(), new Answer(l, accountBody -> {
            Account account = new Gson().fromJson(accountBody, Account.class);
            api.get(subscriptionUrl, session.onTransact(), new Answer(l, subscriptionBody -> {
                Subscription subscription = new Gson().fromJson(subscriptionBody, Subscription.class);
                Option<String> packsUrl = Links.find(subscription.getLinks(), "packs");
                // Packs are fetched only when both hold; a postpay line, or a prepay line without
                // a packs link, goes straight to loaded with null packs.
                if (subscription.isPrepay() && packsUrl.isPresent()) {
                    api.get(packsUrl.get(), session.onTransact(), new Answer(l, packsBody ->
                            loaded(l, account, subscription, new Gson().fromJson(packsBody, PacksResponse.class))));
                } else {
                    loaded(l, account, subscription, null);
                }
            }));
        }));
    }

    private void loaded(Listener l, Account account, Subscription subscription, PacksResponse packs) {
        // Loading is reported finished before the result, as the error path also ends loading
        // first.
        l.onLoadingFinished();
        l.onSubscriptionLoaded(person, account, subscription, packs, new ProfileExtras());
    }

    private static final class Answer implements ApiClient.Result {
        private final Listener listener;
        private final ValueConsumer<String> next;

        Answer(Listener listener, ValueConsumer<String> next) {
            this.listener = listener;
            this.next = next;
        }

        @Override
        public void onSuccess(String body) {
            next.accept(body);
        }

        @Override
        public void onError(Throwable error) {
            // An ApiClient.ApiError becomes a ServerError; any other throwable becomes a
            // NoConnectionError wrapping it.
            VolleyError volleyError = error instanceof ApiClient.ApiError ? new ServerError() : new NoConnectionError(error);
            // initCause may be called only once, so the check skips NoConnectionError, which
            // already carries its cause, and attaches the throwable to the ServerError.
            if (volleyError.getCause() == null) {
                volleyError.initCause(error);
            }
            listener.onLoadingFinished();
            listener.onLoadError(volleyError);
        }
    }
}
