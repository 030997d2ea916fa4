package o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The charges screens' request queue (getDefaultImpl), of the app's API client. E names its events. */
public class ChargesRequestQueue<E> {
    public final Queue getDefaultImpl;

    public ChargesRequestQueue(ApiClient api) {
        getDefaultImpl = new Queue(api);
    }

    /** Sends the requests (cancel(request)) and cancels those of a tag (cancel(tag)). */
    public static final class Queue {
        private final ApiClient api;
        private final List<newView<?>> pending = new CopyOnWriteArrayList<>();
        /** Cancels every pending request. */
        public final Pending cancel = new Pending();

        Queue(ApiClient api) {
            this.api = api;
        }

        public void cancel(newView<?> request) {
            pending.add(request);
            request.send(api);
        }

        public void cancel(Object tag) {
            for (newView<?> request : pending) {
                if (tag.equals(request.getTag())) {
                    request.cancelled = true;
                    pending.remove(request);
                }
            }
        }

        public final class Pending {
            public void asInterface() {
                for (newView<?> request : pending) {
                    request.cancelled = true;
                }
                pending.clear();
            }
        }
    }
}
