/*
 * Fetches the plan link through SingleTask with the session's value and maps the JSON to a
 * CtaModel for the view. A plan without a cta object maps to a hidden model, and a null link
 * reports a hidden model at once without any request.
 */
package core;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads the plan's button ({"cta":{label, url}}) from the plan link; hidden without a plan or a button. */
public class CtaPresenter extends BaseFragment.Presenter<CtaView> {
    private final ApiClient api;
    private final SignedInUserSession session;

    public CtaPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void load(String planLink, String subscriptionId, String accountId) {
        // With no plan link, report a hidden model rather than leave the view without any result.
        if (planLink == null) {
            if (view != null) {
                view.showCta(new CtaModel(false, null, null, null));
            }
            return;
        }
        SingleTask.get(api, planLink, session.onTransact(), a -> a.has("cta")
                ? new CtaModel(true, a.getAsJsonObject("cta").get("label").getAsString(), a.getAsJsonObject("cta").get("url").getAsString(), "allowances_cta")
                : new CtaModel(false, null, null, null)).subscribe(new SingleTask.Observer<CtaModel>() {
            @Override
            public void onSuccess(CtaModel value) {
                // The view may have been detached while the request ran, so results are dropped
                // when it is null.
                if (view != null) {
                    view.showCta(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.showError(error);
                }
            }
        });
    }
}
