package shared;

/** A request the dispatcher runs: its path on the API server and how to read the answer. */
public interface ApiRequestQueue {
    /** The tag the request is cancelled by. */
    Object getTag();

    String path();

    /** Reads the answer's body; the result goes to the listener. */
    Object parse(String body) throws Exception;

    ApiResponse.Listener listener();

    ApiResponse.ErrorListener errorListener();
}
