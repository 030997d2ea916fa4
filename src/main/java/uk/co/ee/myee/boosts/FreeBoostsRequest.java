package uk.co.ee.myee.boosts;

import o.ApiClient;
import o.DataRequest;
import o.UrlProvider;
import io.reactivex.Single;

import uk.co.ee.myee.common.util.exception.AppUrlMissingException;

/** A GET of one of the line's links (its name given) for the free boosts page: made now, or as a single. */
public final class FreeBoostsRequest {
    private final UrlProvider urls;
    private final DataRequest request;
    private final String link;

    public FreeBoostsRequest(UrlProvider urls, DataRequest request, String link) {
        this.urls = urls;
        this.request = request;
        this.link = link;
    }

    /** The call to make. */
    public FreeBoostsRequest getDefaultImpl() {
        return this;
    }

    /** Makes the call; a line without the link fails it. */
    public void onTransact(ApiClient.Result result) {
        try {
            request.url = urls.getUrl(link);
        } catch (AppUrlMissingException e) {
            result.onError(e);
            return;
        }
        request.execute(result);
    }

    /** The call as a single (the request's own single): the link is read and the call made on subscription. */
    public Single<String> schedulerPreparedSingle() {
        return Single.wrap(io.reactivex.Single.defer(() -> {
            request.url = urls.getUrl(link);
            return request.schedulerPreparedSingle();
        }));
    }
}
