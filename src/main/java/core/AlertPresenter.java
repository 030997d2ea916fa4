/*
 * Loads one notice through its use case and passes it to the attached view. The use case reads the
 * notice link (alertId) when subscribe is called and maps the JSON answer to an AlertModel.
 * ResultObserver delivers success or error only while a view is attached.
 */
package core;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads the notice the bundle names (its link: {content, url}). */
public class AlertPresenter extends BaseFragment.Presenter<AlertView> {
    public final UseCase useCase;

    public AlertPresenter(ApiClient api, SignedInUserSession session) {
        useCase = new UseCase(api, session);
    }

    public static final class UseCase {
        private final ApiClient api;
        private final SignedInUserSession session;
        /**
         * Must be set before subscribe, because it is read when the request is made.
         */
        public String alertId;

        UseCase(ApiClient api, SignedInUserSession session) {
            this.api = api;
            this.session = session;
        }

        public void subscribe(SingleTask.Observer<AlertModel> observer) {
            // content is required, but url is optional and becomes null when absent:
            // {"content":"x"} gives an AlertModel whose url is null.
            SingleTask.get(api, alertId, session.onTransact(), a -> new AlertModel(a.get("content").getAsString(),
                    a.has("url") ? a.get("url").getAsString() : null)).subscribe(observer);
        }
    }

    public class ResultObserver implements SingleTask.Observer<AlertModel> {
        @Override
        public void onSuccess(AlertModel value) {
            if (view != null) {
                view.showAlert(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (view != null) {
                view.showError(error);
            }
        }
    }
}
