/*
 * Buys a pay-as-you-go add-on from credit. It posts the offer code with fromCredit set to true to
 * the add-on's buy path, then tells the attached PaygAddonBuyView of success or failure.
 */
package o;

import com.google.gson.JsonObject;

/** Buys a pay-as-you-go add-on from credit (the billing stand-in may refuse it, status 402). */
public class PrepayAddonPurchasePresenter extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;

    public PrepayAddonPurchasePresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void asInterface(String addonId, String offerCode) {
        // The view must be a PaygAddonBuyView, or the cast throws. A null view fails at
        // showLoading.
        PaygAddonBuyView page = (PaygAddonBuyView) view;
        page.showLoading();
        JsonObject body = new JsonObject();
        body.addProperty("offerCode", offerCode);
        body.addProperty("fromCredit", true);
        api.post("/addons/" + addonId + "/buy", session.onTransact(), body.toString(), new ApiClient.Result() {
            @Override
            public void onSuccess(String response) {
                // Compared by identity with the view at request time, so a page that has detached
                // or been replaced gets no result.
                if (view == page) {
                    page.hideLoading();
                    page.onPurchase();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view == page) {
                    page.hideLoading();
                    page.showError(error);
                }
            }
        });
    }
}
