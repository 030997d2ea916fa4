/*
 * Posts the offer code to the add-on's buy endpoint and reports the outcome to the attached
 * PurchaseView. The outcome is a success, a PurchaseError for status 402, or the raw failure
 * otherwise.
 */
package common;

import com.google.gson.JsonObject;

import o.ApiClient;
import o.SignedInUserSession;

/** Buys an add-on through the API (the plan is billed; the billing stand-in may refuse it, status 402). */
public class BuyAddonPresenter extends core.Presenter<PurchaseView> {
    private final ApiClient api;
    private final SignedInUserSession session;

    public BuyAddonPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void buyAddon(String addonId, String offerCode) {
        // view is used here without a check, so buyAddon needs an attached view. The callbacks
        // below do nothing when view is null by the time the reply arrives.
        view.showLoading();
        JsonObject body = new JsonObject();
        body.addProperty("offerCode", offerCode);
        api.post("/addons/" + addonId + "/buy", session.onTransact(), body.toString(), new ApiClient.Result() {
            @Override
            public void onSuccess(String response) {
                if (view != null) {
                    view.hideLoading();
                    view.onPurchaseSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // Only an ApiError with status 402 becomes a PurchaseError carrying the error's
                // message; other statuses and other exceptions go to onPurchaseFailed.
                if (error instanceof ApiClient.ApiError && ((ApiClient.ApiError) error).status == 402) {
                    view.onPurchaseError(new PurchaseError(error.getMessage()));
                } else {
                    view.onPurchaseFailed(error);
                }
            }
        });
    }
}
