package o;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;

/**
 * A GET request of the charges screens, sent by the queue (ChargesRequestQueue) through the app's API client:
 * its path, its tag, and how its answer is read (parse) and handed to its listeners.
 */
public abstract class newView<T> {
    private final String token;
    private final AlertController$AlertParams$4.Cancellable listener;
    private final AlertController$AlertParams$4.asInterface errorListener;
    private Object tag;
    volatile boolean cancelled;

    protected newView(String token, AlertController$AlertParams$4.Cancellable listener,
            AlertController$AlertParams$4.asInterface errorListener) {
        this.token = token;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** 0 is GET. */
    public int getMethod() {
        return 0;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    protected abstract String path();

    protected abstract T parse(String body);

    void send(ApiClient api) {
        api.get(path(), token, new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (cancelled) {
                    return;
                }
                T response;
                try {
                    response = parse(body);
                } catch (RuntimeException e) {
                    errorListener.onErrorResponse(new ParseError(e));
                    return;
                }
                listener.onResponse(response);
            }

            @Override
            public void onError(Throwable error) {
                if (!cancelled) {
                    errorListener.onErrorResponse(new VolleyError(error));
                }
            }
        });
    }
}
