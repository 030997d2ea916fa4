package o;

/** One GET of the app's API for the signed-in user: onTransact is the path; subscribe sends it. */
public class ApiCall {
    public String onTransact;
    private final ApiClient api;
    private final SignedInUserSession session;

    public ApiCall(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void subscribe(ApiClient.Result observer) {
        api.get(onTransact, session.onTransact(), observer);
    }
}
