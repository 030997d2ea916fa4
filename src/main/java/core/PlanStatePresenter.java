/*
 * Fetches one JSON answer for a plan link and hands the view a PlanStateModel built from its
 * planName, or the error. A null link starts no request, and the view then hears nothing.
 */
package core;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads the plan's name from the tariff link ({planName}); nothing without a link. */
public class PlanStatePresenter extends BaseFragment.Presenter<PlanStateView> {
    private final ApiClient api;
    private final SignedInUserSession session;

    public PlanStatePresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void load(String link) {
        if (link == null) {
            return;
        }
        // A missing planName key gives a null name, which PlanStateModel turns into visible false
        // rather than an error. A value that getAsString can't read throws, and SingleTask.get
        // passes that to onError.
        SingleTask.get(api, link, session.onTransact(), a -> new PlanStateModel(a.has("planName") ? a.get("planName").getAsString() : null))
                .subscribe(new SingleTask.Observer<PlanStateModel>() {
                    @Override
                    public void onSuccess(PlanStateModel value) {
                        // The view may have been let go by the time the answer arrives, and the
                        // result is then dropped.
                        if (view != null) {
                            view.showPlanState(value);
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
