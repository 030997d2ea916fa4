/*
 * Loads an extra allowance from a link through SingleTask. It builds an ExtraAllowanceItem from
 * the JSON's name, remaining and percentRemaining, then passes the model on if the view is still
 * attached.
 */
package core;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads the line's extra allowance from its link ({name, remaining, percentRemaining}); none without a link. */
public class ExtraAllowancePresenter<T> extends BaseFragment.Presenter<ExtraAllowanceView> {
    private final ApiClient api;
    private final SignedInUserSession session;

    public ExtraAllowancePresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void load(String link) {
        // A null link does nothing: no request and no view call, unlike CtaPresenter, which
        // reports a hidden model.
        if (link == null) {
            return;
        }
        // percentRemaining is read as an int, so for example 40 reaches the row as 40; a missing
        // field throws inside the mapper.
        SingleTask.get(api, link, session.onTransact(), a -> new ExtraAllowanceModel(new ExtraAllowanceItem(
                a.get("name").getAsString(), a.get("remaining").getAsString(), a.get("percentRemaining").getAsInt())))
                .subscribe(new SingleTask.Observer<ExtraAllowanceModel>() {
                    @Override
                    public void onSuccess(ExtraAllowanceModel value) {
                        if (view != null) {
                            view.showExtraAllowance(value);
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
