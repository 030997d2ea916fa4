package shared;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import o.ApiClient;

/** Sends the requests through the app's API client; cancelAll drops the answers of a tag's requests. */
public class RequestScheduler<T> {
    private final ApiClient api;
    private final List<OutsideAllowanceSummariesRequest> pending = new CopyOnWriteArrayList<>();

    public RequestScheduler(ApiClient api) {
        this.api = api;
    }

    public void add(OutsideAllowanceSummariesRequest request) {
        pending.add(request);
        request.send(api);
    }

    public void cancelAll(Object tag) {
        for (OutsideAllowanceSummariesRequest request : pending) {
            if (tag.equals(request.getTag())) {
                request.cancel();
                pending.remove(request);
            }
        }
    }
}
