/*
 * Decides from credit cached per number whether a line can afford the chosen pack. It also turns a
 * purchase answer into the success texts the purchase view shows. packViewModel must be set before
 * hasEnoughCredit is called and before a purchase answer arrives, since both read it.
 */
package common;

import android.app.Activity;
import android.content.res.Resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lib.PackDetails;
import o.ApiClient;
import o.PackPurchaseResult;
import uk.co.ee.myee.R;

/** Buys the pack on offer from the line's credit, when the credit (as last loaded) covers it. */
public class PackPurchasePresenter {
    /** The credit last loaded for each number, in pounds. */
    static final Map<String, Double> CREDIT = new ConcurrentHashMap<>();

    public PackViewModel packViewModel;
    public boolean autoRenew;
    public PackPurchaseView view;
    public final PurchaseRequest purchaseRequest;
    private final Resources resources;
    private final PackDetailsMapper mapper;

    public PackPurchasePresenter(Activity activity) {
        purchaseRequest = new PurchaseRequest(activity);
        resources = activity.getResources();
        mapper = new PackDetailsMapper(activity);
    }

    public boolean hasEnoughCredit(String msisdn) {
        // String.valueOf turns a null number into the key "null", since ConcurrentHashMap rejects
        // null keys.
        Double credit = CREDIT.get(String.valueOf(msisdn));
        // False when no credit is cached or no pack is chosen. Equal counts as enough: credit 10.0
        // against a price parsed as 10.0 passes.
        return credit != null && packViewModel != null && credit >= AmountUtils.parseAmount(packViewModel.packPrice);
    }

    /** Hands the purchase's result, or its failure, to the view. */
    public class PurchaseObserver implements ApiClient.Result {
        private final PackPurchasePresenter presenter;

        public PurchaseObserver(PackPurchasePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(String body) {
            // Answers arriving after the view is gone are dropped.
            if (presenter.view == null) {
                return;
            }
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            // The type text must name a PackPurchaseResult.Type constant exactly; valueOf throws
            // IllegalArgumentException for any other text.
            PackPurchaseResult.Type type = PackPurchaseResult.Type.valueOf(answer.get("type").getAsString());
            String packName = answer.get("packName").getAsString();
            PackDetails pack = mapper.map(presenter.packViewModel);
            // Joins the three allowance texts with HTML line breaks into one multi-line block.
            String allowances = pack.firstAllowance.text + "<br>" + pack.secondAllowance.text + "<br>" + pack.thirdAllowance.text;
            // CHANGE_PACK picks the change title and info, and every other type gets the plain
            // purchase texts. The price shown comes from the answer, not from the pack model.
            presenter.view.onPurchaseSuccess(new PurchaseResult(type,
                    resources.getString(type == PackPurchaseResult.Type.CHANGE_PACK ? R.string.packAddons_purchaseSuccess_titleChange : R.string.packAddons_purchaseSuccess_title),
                    resources.getString(type == PackPurchaseResult.Type.CHANGE_PACK ? R.string.packAddons_purchaseSuccess_infoChange : R.string.packAddons_purchaseSuccess_info), packName, allowances,
                    resources.getString(R.string.packAddons_packDetails_totalTitle), answer.get("price").getAsString(),
                    resources.getString(R.string.packAddons_cumulative_ctaAccept)));
        }

        @Override
        public void onError(Throwable error) {
            if (presenter.view != null) {
                presenter.view.onPurchaseFailed(error);
            }
        }
    }
}
