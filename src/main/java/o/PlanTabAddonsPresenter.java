/*
 * Loads two things for the plan tab and turns each JSON answer into what its view shows: the
 * add-ons list, which addons converts into a PlanTabAddons, and the line's plan, which plan
 * converts into a PostpayPlanContent carrying the account's payment type. The BiFunction fields
 * join each answer with the account answer. Answers reach the view through Answer subclasses.
 * These register their subscriptions in loads, so ComponentActivity can dispose of every one still
 * awaited, and they drop answers meant for a view the presenter no longer holds.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.operators.single.SingleMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.home.CurrentLine;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The plan tab's add-ons and plan presenter. The add-ons: the line's "add-ons" link (onTransact) with
 * the account (asInterface, its "self" link), joined by cancel. The plan: the line's plan (Cancellable,
 * its "self" link + "/plan") with the account (asInterface()), joined by
 * getLastCustomNonConfigurationInstance. The view (ComponentActivity) hears both; pausing drops the
 * answers still awaited.
 */
public class PlanTabAddonsPresenter extends ActivityPresenter {
    public static final Logger getDefaultImpl = LoggerFactory.getLogger("isValidPointerForActionMove");
    public PlanTabAddonsView ComponentActivity;
    public final HomeTabsPresenter.Resource onTransact;
    public final Account asInterface;
    public final BiFunction<String, String, PlanTabAddons> cancel;
    public final Plan Cancellable;
    public final BiFunction<RawPlanAnswer, String, PostpayPlanContent> getLastCustomNonConfigurationInstance;
    private final CompositeDisposable loads = new CompositeDisposable();

    public PlanTabAddonsPresenter(Activity activity) {
        // The activity's application must be an OkHttpApplication, or this cast throws; the
        // lambdas keep the application context rather than the activity.
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        Context context = activity.getApplicationContext();
        onTransact = new HomeTabsPresenter.Resource(app);
        asInterface = new Account(app);
        Cancellable = new Plan(app, this);
        // The account answer takes no part in the result here: only the add-ons body shapes it.
        cancel = (addons, account) -> addons(context, addons);
        // The raw plan answer must hold a LinePlanJson, or the cast throws a ClassCastException.
        getLastCustomNonConfigurationInstance = (plan, account) -> plan(context, (LinePlanJson) plan.getDefaultImpl, account);
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        ComponentActivity = (PlanTabAddonsView) view;
    }

    /** The account, which the plan is joined with. */
    public Single<String> asInterface() {
        return asInterface.schedulerPreparedSingle();
    }

    /** The tab paused or hid: the answers still awaited are dropped. */
    @Override
    public void ComponentActivity() {
        // clear disposes every subscription that Answer.onSubscribe added, so their onSuccess and
        // onError are no longer called, while the presenter itself stays usable for new loads.
        loads.clear();
    }

    /** The add-ons answer ({"addons": [{"name", "new", "description", "premium"}]}) as the tab shows it. */
    static PlanTabAddons addons(Context context, String body) {
        // A body without an "addons" array fails here: getAsJsonArray gives null when the key is
        // absent and throws when the value is not an array.
        JsonArray list = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("addons");
        PlanTabAddons addons = new PlanTabAddons();
        addons.onTransact = list.size() == 0;
        // An empty list returns early with the none texts, leaving the count, the browse text for
        // the with-add-ons case and the premium list null.
        if (addons.onTransact) {
            addons.Cancellable = context.getString(R.string.planTab_addons_noneTitle);
            addons.getDefaultImpl = context.getString(R.string.planTab_addons_noneInfo);
            addons.getLastCustomNonConfigurationInstance = context.getString(R.string.planTab_addons_browse);
            return addons;
        }
        // Example: three add-ons, one of them with a description, give the count "3", the plural
        // label chosen for 3 and a single premium item.
        addons.cancel = String.valueOf(list.size());
        addons.getDefaultImpl = context.getResources().getQuantityString(R.plurals.planTab_addons_count, list.size());
        addons.getLastCustomNonConfigurationInstance = context.getString(R.string.planTab_addons_manage);
        addons.ComponentActivity = context.getString(R.string.planTab_addons_browse);
        List<PremiumAddonItem> premium = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject addon = element.getAsJsonObject();
            // Only add-ons with a description become premium items; each of them also needs a
            // "name", and a missing "new" counts as false.
            if (addon.has("description")) {
                PremiumAddonItem page = new PremiumAddonItem();
                page.Cancellable = R.drawable.ic_addon_group;
                page.asInterface = addon.get("name").getAsString();
                page.cancel = addon.get("description").getAsString();
                page.onTransact = addon.has("new") && addon.get("new").getAsBoolean();
                premium.add(page);
            }
        }
        addons.asInterface = premium;
        return addons;
    }

    /** The plan answer (its name, contract end and allowance rows) as the tab shows it; the account names its payment type. */
    static PostpayPlanContent plan(Context context, LinePlanJson answer, String accountBody) {
        JsonObject plan = JsonParser.parseString(answer.asInterface).getAsJsonObject();
        JsonObject account = JsonParser.parseString(accountBody).getAsJsonObject();
        PostpayPlanContent model = new PostpayPlanContent();
        // A plan without a name gives the empty string, which fills all three name fields below.
        String name = plan.has("name") ? plan.get("name").getAsString() : "";
        model.onBackPressed = name;
        model.getOnBackPressedDispatcher = name;
        // An account answer without "type" is taken as POSTPAY.
        model.getLastCustomNonConfigurationInstance = account.has("type") ? account.get("type").getAsString() : "POSTPAY";
        if (plan.has("contractEnd")) {
            model.asInterface = plan.get("contractEnd").getAsString();
            // contractEnd must be an ISO date (yyyy-MM-dd), or parse throws; it is shown as the
            // day without a leading zero, the short English month and the four-digit year.
            model.getSavedStateRegistry = context.getString(R.string.planTab_contractEnds, java.time.LocalDate.parse(model.asInterface)
                    .format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.UK)));
        }
        model.onCreate = name;
        return model;
    }

    /** An answer for the view, if it is still the presenter's: a network failure offers to try again, another error is shown. */
    abstract static class Answer<T> implements SingleObserver<T> {
        final PlanTabAddonsView view;
        final PlanTabAddonsPresenter presenter;

        Answer(PlanTabAddonsView view, PlanTabAddonsPresenter presenter) {
            this.view = view;
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Registering the subscription here lets ComponentActivity dispose of an answer still
            // awaited.
            presenter.loads.add(disposable);
        }

        abstract void show(T value);

        @Override
        public void onSuccess(T value) {
            // An answer for a view the presenter has since replaced or dropped is ignored; k_ is
            // called only for the current view.
            if (presenter.view == view) {
                view.k_();
                show(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (presenter.view != view) {
                return;
            }
            view.k_();
            // An IOException, such as a network failure gives, gets the retry offer; any other
            // error is handed to a_.
            if (error instanceof IOException) {
                view.onTransact();
            } else {
                view.a_(error);
            }
        }
    }

    /** Hands the add-ons to the view. */
    public static final class asInterface extends Answer<PlanTabAddons> {
        public asInterface(PlanTabAddonsView view, PlanTabAddonsPresenter presenter) {
            super(view, presenter);
        }

        @Override
        void show(PlanTabAddons addons) {
            view.Cancellable(addons);
        }
    }

    /** Hands the plan to the view. */
    public static final class onTransact extends Answer<PostpayPlanContent> {
        public onTransact(PlanTabAddonsView view, PlanTabAddonsPresenter presenter) {
            super(view, presenter);
        }

        @Override
        void show(PostpayPlanContent plan) {
            view.asInterface(plan);
        }
    }

    /** The account, from its "self" link (getDefaultImpl). */
    public static final class Account {
        private final HomeTabsPresenter.Resource resource;
        public String getDefaultImpl;

        Account(OkHttpApplication app) {
            resource = new HomeTabsPresenter.Resource(app);
        }

        public Single<String> schedulerPreparedSingle() {
            // The resource's path is overwritten on every call, so getDefaultImpl must hold the
            // account's self link before this is called.
            resource.Cancellable = getDefaultImpl;
            return resource.schedulerPreparedSingle();
        }
    }

    /** The plan of the home screen's line. */
    public static final class Plan {
        private final HomeTabsPresenter.Resource resource;
        private final PlanTabAddonsPresenter presenter;

        Plan(OkHttpApplication app, PlanTabAddonsPresenter presenter) {
            resource = new HomeTabsPresenter.Resource(app);
            this.presenter = presenter;
        }

        public Single<LinePlanJson> schedulerPreparedSingle() {
            // The current line is read on each call; example: a self link of /lines/1 asks
            // /lines/1/plan, and each body is wrapped in a LinePlanJson.
            RoomSQLiteQuery line = CurrentLine.of(presenter.activity);
            resource.Cancellable = readColumns.onTransact(line.getLinks(), "self").Cancellable() + "/plan";
            return new SingleMap<>(resource.schedulerPreparedSingle(), LinePlanJson::new);
        }
    }
}
