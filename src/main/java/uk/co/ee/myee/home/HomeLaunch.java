package uk.co.ee.myee.home;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import o.ApiClient;
import o.ErrorScreenParams;
import o.SignedInUserSession;
import shared.Account;
import shared.ColdLaunchData;
import shared.Links;
import shared.Option;
import shared.PacksResponse;
import shared.Person;
import shared.Screen;
import uk.co.ee.myee.broadband.HomeBroadbandActivity;
import uk.co.ee.myee.sc.http.OkHttpApplication;
import uk.co.ee.myee.sc.ui.SpringboardL2Activity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

/**
 * The step into the home screen: loads the signed-in person (name and email) and their accounts,
 * then opens home on the first line of the first account (with its packs, for a pay as you go
 * line; an account with no line opens home without one). A person with home broadband alone opens
 * the home broadband screen. A load that fails opens the error screen.
 */
public final class HomeLaunch {
    private HomeLaunch() {
    }

    /** Opens home; the tab, when given, is the screen home opens on. */
    public static void open(Activity activity, Screen initialScreen) {
        open(activity, initialScreen, null, null);
    }

    /** Opens home on the screen, with how its top-up page takes the amount and the pack to pay for. */
    public static void open(Activity activity, Screen initialScreen, java.io.Serializable topUpInputType, shared.TopUpPackViewModel pack) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        ApiClient api = app.api;
        SignedInUserSession session = app.session;
        String token = session.onTransact();
        api.get("/account", token, new Step(activity, personBody -> api.get("/home/accounts", token, new Step(activity, accountsBody -> {
            JsonObject person = JsonParser.parseString(personBody).getAsJsonObject();
            person.add("accounts", JsonParser.parseString(accountsBody).getAsJsonObject().get("accounts"));
            ColdLaunchData data = new ColdLaunchData();
            data.topUpInputType = topUpInputType;
            data.topUpPackViewModel = pack;
            data.person = new Gson().fromJson(person, Person.class);
            if (data.person.getAccounts().stream().allMatch(Account::isHomeBroadband)) {
                // home broadband alone, no mobile line: its own home screen
                activity.startActivity(HomeBroadbandActivity.newIntent(activity, data.person.getFirstName())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                return;
            }
            data.account = data.person.getAccounts().get(0);
            // an account with no line yet opens home without one
            data.subscription = data.account.getSubscriptions().isEmpty() ? null : data.account.getSubscriptions().get(0);
            data.initialScreen = initialScreen;
            Option<String> packs = data.subscription == null ? Option.empty() : Links.find(data.subscription.getLinks(), "packs");
            if (packs.isPresent() && data.subscription.isPrepay()) {
                api.get(packs.get(), token, new Step(activity, packsBody -> {
                    data.packsResponse = new Gson().fromJson(packsBody, PacksResponse.class);
                    start(activity, data);
                }));
            } else {
                start(activity, data);
            }
        }))));
    }

    private static void start(Activity activity, ColdLaunchData data) {
        if (data.initialScreen == null && uk.co.ee.myee.versionupgrade.VersionUpgradeTour.open(activity, data)) {
            return; // the version-upgrade tour first
        }
        activity.startActivity(data.initialScreen == null ? SpringboardL2Activity.createHomeIntent(activity, data)
                : SpringboardL2Activity.createIntent(activity, data));
    }

    private interface Next {
        void accept(String body);
    }

    private static final class Step implements ApiClient.Result {
        private final Activity activity;
        private final Next next;

        Step(Activity activity, Next next) {
            this.activity = activity;
            this.next = next;
        }

        @Override
        public void onSuccess(String body) {
            next.accept(body);
        }

        @Override
        public void onError(Throwable error) {
            ErrorScreenParams model = new ErrorScreenParams.asInterface(activity.getResources()).asInterface;
            activity.startActivity(ErrorActivity.createIntent(activity, model));
        }
    }
}
