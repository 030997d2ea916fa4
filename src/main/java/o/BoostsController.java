/*
 * Claims the picked free boost when retried. The view shows loading, the claim request runs with a
 * ClaimObserver, and its answer hides loading and reports success. The view is the one inherited
 * from SectionPresenter and is read at call time in both steps.
 */
package o;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Claims the picked free boost at the line's boosts link and tells the tab how that ended. */
public final class BoostsController extends SectionPresenter<ClaimCallback> {
    public static final Logger logger = LoggerFactory.getLogger("BoostsController");
    public final DataRequest claimRequest;
    public final UrlProvider urlProvider;

    public BoostsController(UrlProvider urlProvider, DataRequest claimRequest) {
        this.urlProvider = urlProvider;
        this.claimRequest = claimRequest;
    }

    @Override
    public void retry() {
        view.showLoading();
        // The observer keeps this controller and reaches its view only when the answer arrives, so
        // the hideLoading there pairs with the showLoading above.
        claimRequest.execute(new ClaimObserver(this));
    }

    /** The claim's answer. */
    public final class ClaimObserver extends Answer {
        private final BoostsController controller;

        public ClaimObserver(BoostsController controller) {
            this.controller = controller;
        }

        @Override
        void answer(String body) {
            controller.view.hideLoading();
            controller.view.onSuccess();
        }
    }
}
