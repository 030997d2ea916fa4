package o;

import uk.co.ee.myee.boosts.FreeBoostsSection;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;

/** Claims the picked free boost (Cancellable, its id set first) at the line's boosts link and tells the page how that ended. */
public class FreeBoostClaimPresenter extends FreeBoostsSection<FreeBoostAddedView> {
    public final Request Cancellable;

    public FreeBoostClaimPresenter(UrlProvider urls, DataRequest request) {
        super(urls, request);
        Cancellable = new Request(urls, request);
    }

    @Override
    public void retry() {
        Cancellable.cancel(new cancel(this));
    }

    /** The claim: the boost picked (getDefaultImpl) POSTed to the line's boosts link. */
    public static final class Request {
        public String getDefaultImpl;
        private final UrlProvider urls;
        private final DataRequest request;

        Request(UrlProvider urls, DataRequest request) {
            this.urls = urls;
            this.request = request;
        }

        public void cancel(cancel observer) {
            observer.controller.view.f_();
            try {
                request.url = urls.getUrl("boosts");
            } catch (AppUrlMissingException e) {
                observer.onError(e);
                return;
            }
            request.boostId = getDefaultImpl;
            request.execute(observer);
        }
    }

    /** The claim's answer for the page. */
    public final class cancel implements ApiClient.Result {
        final FreeBoostClaimPresenter controller;

        public cancel(FreeBoostClaimPresenter controller) {
            this.controller = controller;
        }

        @Override
        public void onSuccess(String body) {
            if (controller.view != null) {
                controller.view.e_();
                controller.view.asInterface();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (controller.view != null) {
                controller.fail(error);
            }
        }
    }
}
