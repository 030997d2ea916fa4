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
public class ByFunctionOrdering extends ActivityPresenter {
    private static final Map<Activity, RoomSQLiteQuery> LINES = new WeakHashMap<>();
    private final getJpegAttributes.Call<LoadedPlanState> plan;

    public ByFunctionOrdering(Activity activity) {
        plan = new getJpegAttributes.Call<>((OkHttpApplication) activity.getApplication(),
                () -> readColumns.onTransact(line(activity).getLinks(), "self").Cancellable() + "/plan", ByFunctionOrdering::parse);
    }

    /** The line of the screen's plan page. */
    public static RoomSQLiteQuery line(Activity activity) {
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
        if (view == null) {
            return;
        }
        view._access$001();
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

    static LoadedPlanState parse(String body) {
        JsonObject answer = getJpegAttributes.object(body);
        Multimaps$MapMultimap$AsMap details = new Multimaps$MapMultimap$AsMap();
        details.onBackPressed = String.valueOf(getJpegAttributes.text(answer, "name"));
        String description = getJpegAttributes.text(answer, "description");
        details.getLifecycle = description != null;
        details.onTransact = getJpegAttributes.text(answer, "descriptionTitle") == null ? "" : getJpegAttributes.text(answer, "descriptionTitle");
        details.access$001 = description == null ? "" : description;
        details.getDefaultViewModelProviderFactory = getJpegAttributes.rows(answer, "contract");
        details.Cancellable = getJpegAttributes.rows(answer, "allowances");
        details.ComponentActivity = getJpegAttributes.rows(answer, "payment");
        details.getDefaultImpl = getJpegAttributes.text(answer, "contractStart");
        details.asInterface = getJpegAttributes.text(answer, "contractEnd");
        details.cancel = getJpegAttributes.text(answer, "planLength");
        LoadedPlanState state = new LoadedPlanState();
        state.asInterface = details;
        state.onTransact = getJpegAttributes.text(answer, "offer");
        state.ComponentActivity = flag(answer, "upgradeRestricted");
        state.getDefaultViewModelProviderFactory = flag(answer, "roaming");
        state.cancel = flag(answer, "deviceAndSim");
        state.getDefaultImpl = answer.has("benefits") ? getJpegAttributes.rows(answer, "benefits") : null;
        state.Cancellable = answer.has("extras") ? getJpegAttributes.rows(answer, "extras") : null;
        return state;
    }

    private static boolean flag(JsonObject answer, String name) {
        return answer.has(name) && answer.get(name).getAsBoolean();
    }
}
