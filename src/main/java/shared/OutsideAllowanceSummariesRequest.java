/*
 * Sends one GET of the link with the token through an ApiClient, then parses a successful body
 * into OutsideAllowanceData for the success listener; failures go to the error listener. Setting
 * cancelled before an answer arrives drops that answer.
 */
package shared;

import com.google.gson.JsonParser;

import o.ApiClient;

/** GET of the summaries of the charges outside the allowance, at the link the page was given. */
public class OutsideAllowanceSummariesRequest {
    private final String token;
    private final String link;
    private final SummariesSuccessListener success;
    private final SummariesErrorListener error;
    private Object tag;
    /**
     * Volatile because cancel and the result callbacks may run on different threads; each callback
     * reads it just before delivering.
     */
    private volatile boolean cancelled;

    public OutsideAllowanceSummariesRequest(String baseUrl, String channel, String appVersion, String token, String link,
            SummariesSuccessListener success, SummariesErrorListener error) {
        this.token = token;
        this.link = link;
        this.success = success;
        this.error = error;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** No answer is delivered after this. */
    public void cancel() {
        cancelled = true;
    }

    void send(ApiClient api) {
        api.get(link, token, new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (!cancelled) {
                    // Parsing runs on the thread of the success callback, and the body must be a
                    // JSON object.
                    success.onResponse(new OutsideAllowanceData(JsonParser.parseString(body).getAsJsonObject()));
                }
            }

            @Override
            public void onError(Throwable failure) {
                if (!cancelled) {
                    error.onErrorResponse(failure);
                }
            }
        });
    }
}
