/*
 * Drives the swap screen. load fetches the current benefit, then a second Loaded fetches the
 * selected one. Their statuses decide whether the view gets a success holding SwapData or a
 * failure. SwapUseCase posts the swap, and SwapObserver closes the screen or shows the error
 * screen. The view and host are cleared on ON_DESTROY, and every callback checks the view first,
 * so late responses are dropped.
 */
package o;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.R;

/**
 * Loads the two benefits of a swap from the API and swaps them on request. A swap is offered when
 * the current benefit is in use (or swappable) and the selected one is available.
 */
public class SwapBenefitViewModel implements LifecycleEventObserver {
    private final ApiClient api;
    private final SignedInUserSession session;
    public final SwapUseCase swapUseCase;
    public SwapSmartBenefitView view;
    private Activity host;

    public SwapBenefitViewModel(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
        this.swapUseCase = new SwapUseCase(api, session);
    }

    public void setView(SwapSmartBenefitView view) {
        this.view = view;
    }

    public void setHost(Activity host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Clearing both fields lets later callbacks find the view null and return, and stops the
        // model holding the destroyed activity.
        if (event == Lifecycle.Event.ON_DESTROY) {
            view = null;
            host = null;
        }
    }

    public void load(String currentBenefitId, String selectedBenefitId) {
        if (view == null) {
            return;
        }
        view.showSwapState();
        // A null current benefit marks the first of the two requests.
        api.get("/smartbenefits/" + currentBenefitId, session.onTransact(), new Loaded(null, selectedBenefitId));
    }

    /** Collects the current benefit, then the selected one, then tells the view. */
    private final class Loaded implements ApiClient.Result {
        private final SwapData.Benefit current;
        private final String selectedBenefitId;

        Loaded(SwapData.Benefit current, String selectedBenefitId) {
            this.current = current;
            this.selectedBenefitId = selectedBenefitId;
        }

        @Override
        public void onSuccess(String body) {
            if (view == null) {
                return;
            }
            // The id, title, description and status fields must be present, or get returns null
            // and the call throws. Only helpUrl is optional.
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            SwapData.Benefit benefit = new SwapData.Benefit(json.get("id").getAsString(), json.get("title").getAsString(),
                    json.get("description").getAsString(), json.get("status").getAsString(),
                    json.has("helpUrl") ? json.get("helpUrl").getAsString() : null);
            // On the first response, what was parsed is the current benefit. It is carried into a
            // second request for the selected one, and the view is not told yet.
            if (current == null) {
                api.get("/smartbenefits/" + selectedBenefitId, session.onTransact(), new Loaded(benefit, selectedBenefitId));
                return;
            }
            view.hideSwapState();
            // For example, a current IN_USE with a selected AVAILABLE gives true. A current
            // EXPIRED, or a selected IN_USE, gives false.
            boolean swappable = (current.status.equals("IN_USE") || current.status.equals("SWAPPABLE"))
                    && benefit.status.equals("AVAILABLE");
            // Needs setHost to have been called, since the dialog texts come from host. The
            // current id becomes the request's customerId and the selected id its productId.
            view.onSwapResult(swappable ? Resource.success(new SwapData(current, benefit, new SwapData.Request(current.id, benefit.id,
                    host.getString(R.string.smartBenefit_swapBenefits_dialogTitle),
                    host.getString(R.string.smartBenefit_swapBenefits_dialogMessage, current.title, benefit.title))))
                    : Resource.<SwapData>failure());
        }

        @Override
        public void onError(Throwable error) {
            if (view == null) {
                return;
            }
            view.hideSwapState();
            view.onError(error);
        }
    }

    /** Swaps the current benefit for the selected one (both set before execute). */
    public static final class SwapUseCase {
        private final ApiClient api;
        private final SignedInUserSession session;
        public String currentBenefitId;
        public String selectedBenefitId;

        SwapUseCase(ApiClient api, SignedInUserSession session) {
            this.api = api;
            this.session = session;
        }

        /**
         * currentBenefitId and selectedBenefitId must be set first. The current id goes in the
         * path and the selected id in the JSON body.
         */
        public void execute(ApiClient.Result result) {
            JsonObject request = new JsonObject();
            request.addProperty("selectedBenefitId", selectedBenefitId);
            api.post("/smartbenefits/" + currentBenefitId + "/swap", session.onTransact(), request.toString(), result);
        }
    }

    /** The swap's outcome: done closes the screen, a refusal opens the error screen. */
    public final class SwapObserver implements ApiClient.Result {
        private final SwapBenefitViewModel model;

        public SwapObserver(SwapBenefitViewModel model) {
            this.model = model;
        }

        @Override
        public void onSuccess(String body) {
            // Both outcomes hide the progress first. After ON_DESTROY the view is null and nothing
            // happens.
            if (model.view != null) {
                model.view.hideProgress();
                model.view.closeScreen();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (model.view != null) {
                model.view.hideProgress();
                model.view.showErrorScreen();
            }
        }
    }
}
