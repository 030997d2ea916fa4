package o;

import com.google.gson.JsonObject;

/** The login request: email, password and whether PIN setup is skipped afterwards. */
public class LoginCall {
    public char[] cancel;
    public char[] Cancellable;
    public boolean onTransact;
    private final ApiClient api;

    public LoginCall(ApiClient api) {
        this.api = api;
    }

    /** Sends the request; the observer hears the answer. */
    public void subscribe(ApiClient.Result observer) {
        JsonObject body = new JsonObject();
        body.addProperty("email", new String(cancel));
        body.addProperty("password", new String(Cancellable));
        api.post("/login", null, body.toString(), observer);
    }
}
