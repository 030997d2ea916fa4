/*
 * A queued API request for the account's bills. It carries the path and the two listeners given at
 * construction, plus a tag set later, and parses a response body with Gson into BillsData.
 */
package shared;

import com.google.gson.Gson;

/** Loads the account's bills for the home screen (the account's "bills" link). */
public class HomeRequest implements ApiRequestQueue {
    private final String path;
    private final ApiResponse.Listener listener;
    private final ApiResponse.ErrorListener errorListener;
    /**
     * Not final and null until setTag is called.
     */
    private Object tag;

    public HomeRequest(String path, ApiResponse.Listener listener, ApiResponse.ErrorListener errorListener) {
        this.path = path;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public String path() {
        return path;
    }

    @Override
    public Object parse(String body) {
        // A new Gson per parse; the result is typed Object, so the listener receives BillsData
        // only through a cast.
        return new Gson().fromJson(body, BillsData.class);
    }

    @Override
    public ApiResponse.Listener listener() {
        return listener;
    }

    @Override
    public ApiResponse.ErrorListener errorListener() {
        return errorListener;
    }
}
