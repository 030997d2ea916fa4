/*
 * Fetches the account's shared allowances for a link and gives the view a SharedAllowancesModel,
 * or the error. A null link starts no request. The model holds at most one item, the parsed
 * AllowancesModel.
 */
package core;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads the account's shared allowances from the plan's link (an allowances answer); none without a link. */
public class SharedAllowancesPresenter<T> extends BaseFragment.Presenter<SharedAllowancesView> {
    private final ApiClient api;
    private final SignedInUserSession session;

    public SharedAllowancesPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void load(String link) {
        if (link == null) {
            return;
        }
        // A runtime exception thrown by AllowancesModel.from is caught inside SingleTask.get and
        // reaches onError.
        SingleTask.get(api, link, session.onTransact(), answer -> {
            SharedAllowancesModel model = new SharedAllowancesModel();
            AllowancesModel shared = AllowancesModel.from(answer);
            // An answer with no allowance rows still succeeds, so the view gets a model with an
            // empty items list rather than an error.
            if (!shared.rows.isEmpty()) {
                model.items.add(shared);
            }
            return model;
        }).subscribe(new SingleTask.Observer<SharedAllowancesModel>() {
            @Override
            public void onSuccess(SharedAllowancesModel value) {
                // Results that arrive after the view is gone are dropped.
                if (view != null) {
                    view.showSharedAllowances(value);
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
