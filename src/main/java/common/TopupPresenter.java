/*
 * Builds four loaders for the tab. Two build paths under the line's number with a fixed suffix,
 * and two take a URL set from outside. A four-argument combiner merges the credit, recurring
 * top-up, history and packs results into one TopupViewState. ResultObserver then passes that state
 * to a tab only while it is still the presenter's view. The msisdn field, or each loader's params,
 * and the url of the two URL loaders must be set before their singles are built.
 */
package common;

import android.app.Activity;
import android.content.Context;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function4;
import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The top-up tab's presenter: loads the line's balance (accountUseCase), its recurring top-up
 * (topUpUseCase), its top-up history (historyUseCase) and its packs (packsUseCase), and combines
 * them (stateCombiner) into what the tab shows.
 */
public class TopupPresenter {
    public OptionalValue<String> packsUrl = OptionalValue.empty();
    public OptionalValue<String> topUpHistoryUrl = OptionalValue.empty();
    public String msisdn;
    public TopupTabView view;
    public final UseCase topUpUseCase;
    public final UseCase historyUseCase;
    public final UseCase packsUseCase;
    public final UseCase accountUseCase;
    /**
     * Arguments in order: the credit response body, the recurring top-up pair, the history pair
     * and the packs body.
     */
    public final Function4<String, ValuePair<String, Boolean>, ValuePair<String, Boolean>, String, TopupViewState> stateCombiner;

    public TopupPresenter(Activity activity) {
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        topUpUseCase = new UseCase(app, this, "/recurring-top-up");
        historyUseCase = new UseCase(app, this, null);
        packsUseCase = new UseCase(app, this, null);
        accountUseCase = new UseCase(app, this, "/prepay-credit");
        Context context = activity.getApplicationContext();
        stateCombiner = (credit, recurring, history, packs) -> {
            TopupViewState state = new TopupViewState();
            // The credit body is parsed as a JSON object, and only its balance member is read, as
            // a string.
            state.balance = com.google.gson.JsonParser.parseString(credit).getAsJsonObject().get("balance").getAsString();
            state.showLastTopUpDate = history.first != null;
            state.lastTopUpDate = history.first == null ? null : context.getString(R.string.topUpTab_lastTopUp, history.first);
            state.recurringTopUpActive = recurring.first != null;
            state.recurringTopUpHeader = context.getString(R.string.topUpTab_recurringHeader);
            // A non-null recurring.first is formatted into the active text, and the action becomes
            // manage; with it null, the none text and the set-up action are used instead.
            state.recurringTopUpText = state.recurringTopUpActive ? context.getString(R.string.topUpTab_recurringActive, recurring.first)
                    : context.getString(R.string.topUpTab_recurringNone);
            state.recurringTopUpCta = context.getString(state.recurringTopUpActive ? R.string.topUpTab_recurringManage : R.string.topUpTab_recurringSetUp);
            // The section hides only when both second flags are true. For example, recurring
            // (null, true) and history (null, true) give a hidden section, no last top-up date, an
            // inactive recurring top-up and the set-up action.
            state.hideTopUpSection = recurring.second && history.second;
            return state;
        };
    }

    /** One of the line's resources: the params' line with the suffix, or the URL. */
    public static final class UseCase {
        private final OkHttpApplication app;
        private final TopupPresenter presenter;
        private final String suffix;
        public MsisdnParams params;
        public String url;

        UseCase(OkHttpApplication app, TopupPresenter presenter, String suffix) {
            this.app = app;
            this.presenter = presenter;
            this.suffix = suffix;
        }

        public ReactiveSingle<String> schedulerPreparedSingle() {
            // A null suffix means the url field is the whole path. Otherwise the path is built
            // from the line number, taking params over the presenter's msisdn: msisdn 123 on the
            // account loader gives /home/lines/123/prepay-credit. The path is worked out on each
            // call, so field changes apply to the next single.
            String path = suffix == null ? url : "/home/lines/" + (params != null ? params.msisdn : presenter.msisdn) + suffix;
            return new ResponseSingle(app, path);
        }
    }

    /** Hands the combined state to the tab. */
    public static final class ResultObserver implements SingleObserver<TopupViewState> {
        private final TopupPresenter presenter;
        private final TopupTabView view;

        public ResultObserver(TopupPresenter presenter, TopupTabView view) {
            this.presenter = presenter;
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onSuccess(TopupViewState state) {
            // A result is dropped if this observer's view is no longer the presenter's (replaced
            // or cleared), so a stale tab is neither taken out of loading nor rendered.
            if (presenter.view == view) {
                view.hideLoading();
                view.render(state);
            }
        }

        @Override
        public void onError(Throwable error) {
            // Errors follow the same rule: only the current view leaves loading and gets the
            // error.
            if (presenter.view == view) {
                view.hideLoading();
                view.onError(error);
            }
        }
    }
}
