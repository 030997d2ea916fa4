package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The launcher's data load: the signed-in user's account from the API. The first name goes into the
 * session (for the greeting); whoever waits (whenDone) hears of the end, or of the failure.
 */
public class LauncherAccountLoader {
    public interface Listener {
        void done(Throwable error);
    }

    private final ApiClient api;
    private final SignedInUserSession session;
    private boolean loading;
    private boolean done;
    private Throwable error;
    private Listener listener;

    public LauncherAccountLoader(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    /** Starts the load (when a user is signed in). */
    public void Cancellable() {
        final String token = session.onTransact();
        if (BlankStringCheck.Cancellable(token) || loading) {
            return;
        }
        loading = true;
        done = false;
        error = null;
        api.get("/account", token, new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                JsonObject account = JsonParser.parseString(body).getAsJsonObject();
                if (account.has("firstName")) {
                    session.save(token, account.get("firstName").getAsString());
                }
                finish(null);
            }

            @Override
            public void onError(Throwable failure) {
                finish(failure);
            }
        });
    }

    private void finish(Throwable failure) {
        loading = false;
        done = true;
        error = failure;
        if (listener != null) {
            Listener waiting = listener;
            listener = null;
            waiting.done(failure);
        }
    }

    /** Calls back once the load ended, at once if it already has; with no load running, at once too. */
    public void whenDone(Listener waiting) {
        if (loading) {
            listener = waiting;
        } else {
            waiting.done(done ? error : null);
        }
    }
}
