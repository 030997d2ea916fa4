/*
 * Fetches one smart benefit by id from the signed-in API and turns its JSON into the add screen's
 * content, including the confirmation dialog's texts. asInterface puts the view into its loading
 * state first, and each callback ends that state before passing on the content or the error. The
 * callbacks check the view because it may have been detached while the request ran.
 */
package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.R;

/** Loads one smart benefit for the add screen from the API and hands it to the view. */
public class SmartBenefitLoadPresenter extends ActivityPresenter {
    private final ApiClient api;
    private final SignedInUserSession session;

    public SmartBenefitLoadPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    /**
     * The id is appended to the path as given, with no encoding.
     */
    public void asInterface(String benefitId) {
        view._access$001();
        // The token is null when the user is logged out, and it is passed on unchanged.
        api.get("/smartbenefits/" + benefitId, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view == null) {
                    return;
                }
                view.k_();
                ((AddSmartBenefitView) view).cancel(benefit(JsonParser.parseString(body).getAsJsonObject()));
            }

            @Override
            public void onError(Throwable error) {
                if (view == null) {
                    return;
                }
                view.k_();
                view.a_(error);
            }
        });
    }

    private AddSmartBenefitContent benefit(JsonObject json) {
        AddSmartBenefitContent benefit = new AddSmartBenefitContent();
        benefit.access$001 = activity.getString(R.string.smartBenefit_addBenefit_navigationTitle);
        // title and description are required: for a missing key json.get returns null, and
        // getAsString then throws.
        benefit.asInterface = json.get("title").getAsString();
        benefit.onTransact = json.get("description").getAsString();
        benefit.Cancellable = R.drawable.smart_benefit_logo;
        // warning is optional and becomes an empty string when absent.
        benefit.ComponentActivity = json.has("warning") ? json.get("warning").getAsString() : "";
        benefit.cancel = activity.getString(R.string.smartBenefit_addBenefit_pending);
        if (json.has("helpUrl")) {
            // Without helpUrl the help entry stays unset.
            benefit.getDefaultImpl = new Multimaps$TransformedEntriesListMultimap(json.get("helpUrl").getAsString());
        }
        // The dialog message takes the benefit's title as its format argument.
        benefit.getLifecycle = new SmartBenefitConfirmation(activity.getString(R.string.smartBenefit_addBenefit_dialogTitle),
                activity.getString(R.string.smartBenefit_addBenefit_dialogMessage, benefit.asInterface),
                activity.getString(R.string.smartBenefit_addBenefit_dialogConfirm),
                activity.getString(R.string.smartBenefit_addBenefit_dialogCancel));
        return benefit;
    }
}
