/*
 * Loads a line's plan and shows it on the plan page. When a PostpayPlanFragment attaches,
 * onTransact stores that fragment's line in a static map keyed by its activity. The plan call's
 * URL lambda reads the line back from that map, so the fragment must have attached before the call
 * evaluates it. The response body goes through parse into a LoadedPlanState that wraps a
 * PostpayPlanContent. The page gets that state, or the error, only while a view is still attached.
 */
package o;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;

import uk.co.ee.myee.sc.http.OkHttpApplication;
import uk.co.ee.myee.sc.ui.fragments.PostpayPlanFragment;

/**
 * The plan page's plan presenter: loads the line's plan (its self link + "/plan") and hands it to the page. It
 * also keeps the page's line for the screen, where the page's view models read their links.
 */
public class PostpayPlanPresenter extends ActivityPresenter {
    /**
     * Activities are weak keys, so the map does not keep a finished screen alive. A second plan
     * page in the same activity overwrites the first one's line.
     */
    private static final Map<Activity, RoomSQLiteQuery> LINES = new WeakHashMap<>();
    private final PlanContractPresenter.Call<LoadedPlanState> plan;

    public PostpayPlanPresenter(Activity activity) {
        plan = new PlanContractPresenter.Call<>((OkHttpApplication) activity.getApplication(),
                () -> readColumns.onTransact(line(activity).getLinks(), "self").Cancellable() + "/plan", PostpayPlanPresenter::parse);
    }

    /** The line of the screen's plan page. */
    public static RoomSQLiteQuery line(Activity activity) {
        // Null when no PostpayPlanFragment has attached for this activity.
        return LINES.get(activity);
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        if (view instanceof PostpayPlanFragment) {
            LINES.put(((PostpayPlanFragment) view).requireActivity(), ((PostpayPlanFragment) view).run);
        }
    }

    /** Loads the plan. */
    public void asInterface() {
        // Without an attached view nothing happens: no loading is shown and no request starts.
        if (view == null) {
            return;
        }
        view._access$001();
        // Both callbacks check the view again, because it may have detached while the request was
        // running. Loading is hidden before the state or the error is shown.
        plan.schedulerPreparedSingle().subscribe(state -> {
            if (view != null) {
                view.k_();
                ((PlanPageView) view).onTransact(state);
            }
        }, error -> {
            if (view != null) {
                view.k_();
                view.a_(error);
            }
        });
    }

    /**
     * A missing name becomes the text "null" through String.valueOf. A missing description title
     * or description becomes an empty string, and getLifecycle records whether a description was
     * present at all.
     */
    static LoadedPlanState parse(String body) {
        JsonObject answer = PlanContractPresenter.object(body);
        PostpayPlanContent details = new PostpayPlanContent();
        details.onBackPressed = String.valueOf(PlanContractPresenter.text(answer, "name"));
        String description = PlanContractPresenter.text(answer, "description");
        details.getLifecycle = description != null;
        details.onTransact = PlanContractPresenter.text(answer, "descriptionTitle") == null ? "" : PlanContractPresenter.text(answer, "descriptionTitle");
        details.access$001 = description == null ? "" : description;
        details.getDefaultViewModelProviderFactory = PlanContractPresenter.rows(answer, "contract");
        details.Cancellable = PlanContractPresenter.rows(answer, "allowances");
        details.ComponentActivity = PlanContractPresenter.rows(answer, "payment");
        details.getDefaultImpl = PlanContractPresenter.text(answer, "contractStart");
        details.asInterface = PlanContractPresenter.text(answer, "contractEnd");
        details.cancel = PlanContractPresenter.text(answer, "planLength");
        LoadedPlanState state = new LoadedPlanState();
        state.asInterface = details;
        state.onTransact = PlanContractPresenter.text(answer, "offer");
        state.ComponentActivity = flag(answer, "upgradeRestricted");
        state.getDefaultViewModelProviderFactory = flag(answer, "roaming");
        state.cancel = flag(answer, "deviceAndSim");
        // Benefits and extras are null, not a list, when their key is absent.
        state.getDefaultImpl = answer.has("benefits") ? PlanContractPresenter.rows(answer, "benefits") : null;
        state.Cancellable = answer.has("extras") ? PlanContractPresenter.rows(answer, "extras") : null;
        return state;
    }

    /**
     * An absent key reads as false. A JSON null value would make Gson's getAsBoolean throw.
     */
    private static boolean flag(JsonObject answer, String name) {
        return answer.has(name) && answer.get(name).getAsBoolean();
    }
}
