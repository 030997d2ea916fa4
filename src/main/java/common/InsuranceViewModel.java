/*
 * Sends one insurance purchase or claim request to the /addons/insurance endpoint and publishes
 * the outcome through LiveData. Callers set callType and, optionally, coverageOption before
 * calling submit. claimState moves from Loading to a Success that carries a ClaimState, or to an
 * Error. The event streams separately report which call type or coverage option succeeded or
 * failed, for tracking.
 */
package common;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Buys insurance cover or claims on it through the API (callType, coverageOption), and reports how
 * it went (claimState) and what to track.
 */
public class InsuranceViewModel extends AndroidViewModel implements LifecycleObserver {
    public InsuranceCallType callType;
    public CoverageOption coverageOption;
    public final MutableLiveData<Resource> claimState = new MutableLiveData<>();
    public final MutableLiveData<InsuranceCallType> claimSuccessEvents = new MutableLiveData<>();
    public final MutableLiveData<InsuranceCallType> claimErrorEvents = new MutableLiveData<>();
    public final MutableLiveData<CoverageOption> coverageShownEvents = new MutableLiveData<>();
    public final MutableLiveData<CoverageOption> coverageConfirmedEvents = new MutableLiveData<>();
    public final MutableLiveData<CoverageOption> coverageFailedEvents = new MutableLiveData<>();
    private final OkHttpApplication app;

    public InsuranceViewModel(Application application) {
        super(application);
        app = (OkHttpApplication) application;
    }

    public void submit() {
        // Copies taken here are what the callback uses, so changing the fields while the request
        // runs does not change what gets reported.
        InsuranceCallType type = callType;
        CoverageOption option = coverageOption;
        // Loading is published before the request starts, so observers can show progress straight
        // away.
        claimState.setValue(new Resource.Loading());
        JsonObject body = new JsonObject();
        // callType must be set before submit, because name() is called on it here.
        body.addProperty("type", type.name());
        // A missing option is sent as a JSON null coverage value rather than being left out.
        body.addProperty("coverage", option == null ? null : option.name());
        app.api.post("/addons/insurance", app.session.onTransact(), body.toString(), new ApiClient.Result() {
            @Override
            public void onSuccess(String response) {
                JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                // state is required in the answer; url, title and message are optional and become
                // null when absent.
                String state = json.get("state").getAsString();
                String url = json.has("url") ? json.get("url").getAsString() : null;
                String title = json.has("title") ? json.get("title").getAsString() : null;
                String message = json.has("message") ? json.get("message").getAsString() : null;
                // Only IN_USE and NOT_ELIGIBLE are treated as refusals with a dialog. Any other
                // state value counts as sent.
                if (state.equals("IN_USE")) {
                    claimState.setValue(new Resource.Success(new ClaimState.InUse(title, message, "Continue", "Cancel", url)));
                } else if (state.equals("NOT_ELIGIBLE")) {
                    claimState.setValue(new Resource.Success(new ClaimState.NotEligible(title, message, "Find out more", "OK", url)));
                } else {
                    // Only this path fires the success events; coverageConfirmedEvents fires only
                    // when a coverage option was chosen.
                    claimState.setValue(new Resource.Success(new ClaimState.Sent()));
                    claimSuccessEvents.setValue(type);
                    if (option != null) coverageConfirmedEvents.setValue(option);
                }
            }

            @Override
            public void onError(Throwable error) {
                // The Error state carries the throwable, and the failure events mirror the success
                // ones.
                claimState.setValue(new Resource.Error(error));
                claimErrorEvents.setValue(type);
                if (option != null) coverageFailedEvents.setValue(option);
            }
        });
    }
}
