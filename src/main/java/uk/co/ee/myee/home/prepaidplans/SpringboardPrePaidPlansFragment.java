/*
 * Shows a prepaid plan line's home page as a RecyclerView. The list always holds three fixed cards
 * (balance, allowances and notifications) followed by one boost card for each pack returned by the
 * line's packs link. Each fixed card starts loading from its link when its view holder is created,
 * and boost cards are bound by a delegate. Card actions come back through accept: top-up, plan and
 * add-ons run their actions, and any other event opens its URL on the web. Links passed as null
 * leave the card that depends on them unloaded.
 */
package uk.co.ee.myee.home.prepaidplans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import common.BalancePresenter;
import common.BoostItem;
import common.CardAnalytics;
import common.CardEvent;
import common.EventSink;
import common.NotificationsCardPresenter;
import common.NotificationsCardRequest;
import common.ScreenHost;
import o.ApiClient;
import o.PlanAllowancesCardSource;
import o.InjectedFragment;
import o.Multimaps$TransformedEntriesMultimap$3;
import o.ScreenToolbarState;
import o.LinkAndHelpNavigator;
import o.ScreenToolbarHost;
import o.AllowancesCardAnalytics;
import o.PrepaidAllowancesPresenter;
import shared.Account;
import shared.BreakToWebModel;
import shared.PppAddonsAction;
import shared.PppPlanAction;
import shared.PppTopUpAction;
import shared.Subscription;
import shared.WebBreakout;
import uk.co.ee.myee.R;
import uk.co.ee.myee.home.CurrentLine;
import uk.co.ee.myee.home.prepaidplans.allowances.PrePaidPlanAllowancesCardViewHolder;
import uk.co.ee.myee.home.prepaidplans.balance.PrePaidPlansBalanceViewHolder;
import uk.co.ee.myee.home.prepaidplans.boosts.PrePaidPlansBoostsDelegate;
import uk.co.ee.myee.home.prepaidplans.notifications.PrePaidPlansNotificationsCardViewHolder;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The home screen of a prepaid plan line: its cards in a list. The balance card (from the line's
 * "prepay-credit" link), the allowances card (from "allowances-prepay", and the plan from "self"),
 * the notifications card, then a card per boost (from "packs"). What the user asks of a card comes
 * back here: top-up, plan and add-ons open their pages on the web, a boost its page.
 */
public class SpringboardPrePaidPlansFragment extends InjectedFragment implements EventSink<CardEvent> {
    /**
     * These view types are also stored in items as Integer markers for the fixed cards, so each
     * value must differ from BOOST.
     */
    private static final int BALANCE = 0;
    private static final int ALLOWANCES = 1;
    private static final int NOTIFICATIONS = 2;
    private static final int BOOST = 3;

    /**
     * Holds Integer markers for the fixed cards and BoostItem objects for the boosts, in display
     * order.
     */
    private final List<Object> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * Each argument is stored under the name of the link it came from, and any of them may be
     * null.
     */
    public static SpringboardPrePaidPlansFragment newInstance(String selfUrl, String allowancesPrepayUrl, String packsUrl, String prepayCreditUrl) {
        SpringboardPrePaidPlansFragment fragment = new SpringboardPrePaidPlansFragment();
        Bundle args = new Bundle();
        args.putString("self", selfUrl);
        args.putString("allowances-prepay", allowancesPrepayUrl);
        args.putString("packs", packsUrl);
        args.putString("prepay-credit", prepayCreditUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_springboard_ppp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Cleared first because the view can be created again for the same fragment; otherwise the
        // fixed cards would appear twice.
        items.clear();
        items.add(BALANCE);
        items.add(ALLOWANCES);
        items.add(NOTIFICATIONS);
        RecyclerView list = view.findViewById(R.id.pppCards);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter has to be set before loadBoosts runs, because the success callback notifies
        // it.
        adapter = new Cards(args);
        list.setAdapter(adapter);
        loadBoosts(args.getString("packs"));
        if (getActivity() instanceof ScreenToolbarHost) {
            // The home screen's toolbar (and with it the drawer) for this page, with the pay as you go help.
            ScreenToolbarState.asInterface toolbar = new ScreenToolbarState.asInterface();
            // Sets the help index that this toolbar offers.
            toolbar.Cancellable_3 = Multimaps$TransformedEntriesMultimap$3.PREPAY_L2_USER__SPRINGBOARD_HELP_INDEX;
            ((ScreenToolbarHost) getActivity()).asInterface(new ScreenToolbarState(toolbar, (byte) 0));
        }
    }

    /** Each pack the line can add is offered as a boost card. */
    private void loadBoosts(String packsUrl) {
        // With no packs link, only the three fixed cards are shown.
        if (packsUrl == null) {
            return;
        }
        OkHttpApplication app = (OkHttpApplication) requireActivity().getApplication();
        app.api.get(packsUrl, app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // The reply can arrive after the view is gone; it is dropped then, since getString
                // and the adapter belong to the dead view.
                if (getView() == null) {
                    return;
                }
                // Expects an object with a "packs" array in which each pack has string fields
                // "name", "data" and "price".
                for (JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("packs")) {
                    JsonObject pack = element.getAsJsonObject();
                    BoostItem boost = new BoostItem();
                    boost.title = pack.get("name").getAsString();
                    // The info text is filled with the pack's data and then its price, in that
                    // order.
                    boost.information = getString(R.string.ppp_boost_info, pack.get("data").getAsString(), pack.get("price").getAsString());
                    boost.learnMoreCta = getString(R.string.ppp_boost_cta);
                    // Every boost card links to the same resource URL, whatever the pack.
                    boost.url = getString(R.string.global_urls_pppBoosts);
                    // Appended after the three markers, so boosts occupy positions 3 onwards.
                    items.add(boost);
                }
                adapter.notifyDataSetChanged();
            }

            // A failed load adds nothing, so the page keeps only its fixed cards.
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    @Override
    public void accept(CardEvent event) {
        // Boost cards and any other event types fall through to the default branch, which opens
        // the event's URL on the web.
        switch (event.type) {
            case TOP_UP:
                new PppTopUpAction(requireActivity()).run();
                break;
            case YOUR_PLAN:
                new PppPlanAction(requireActivity()).run();
                break;
            case YOUR_ADDONS:
                new PppAddonsAction(requireActivity()).run();
                break;
            default:
                new WebBreakout(requireActivity()).open(new BreakToWebModel(event.url), null);
                break;
        }
    }

    private final class Cards extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Bundle args;
        private final PrePaidPlansBoostsDelegate boosts = new PrePaidPlansBoostsDelegate(SpringboardPrePaidPlansFragment.this);

        Cards(Bundle args) {
            this.args = args;
        }

        /**
         * For items [0, 1, 2, boost], position 1 returns the marker 1 (ALLOWANCES) and position 3
         * returns BOOST because its item is not an Integer.
         */
        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            return item instanceof Integer ? (Integer) item : BOOST;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case BALANCE: {
                    PrePaidPlansBalanceViewHolder holder = new PrePaidPlansBalanceViewHolder(inflater.inflate(R.layout.item_ppp_balance, parent, false),
                            new BalancePresenter(), new CardAnalytics());
                    holder.pageContainer = SpringboardPrePaidPlansFragment.this;
                    // Without a prepay-credit link the balance card is created but never loaded.
                    if (args.getString("prepay-credit") != null) {
                        holder.presenter.load(args.getString("prepay-credit"));
                    }
                    return holder;
                }
                case ALLOWANCES: {
                    PrePaidPlanAllowancesCardViewHolder holder = new PrePaidPlanAllowancesCardViewHolder(inflater.inflate(R.layout.item_ppp_allowances, parent, false),
                            new PrepaidAllowancesPresenter(), new LinkAndHelpNavigator(requireActivity()), new AllowancesCardAnalytics());
                    // Both buttons go through accept, the same path the other cards use.
                    holder.ctaYourPlan.setOnClickListener(v -> accept(new CardEvent(CardEvent.Type.YOUR_PLAN, null)));
                    holder.ctaYourAddons.setOnClickListener(v -> accept(new CardEvent(CardEvent.Type.YOUR_ADDONS, null)));
                    holder.onTransact.asInterface(args.getString("allowances-prepay"));
                    // The plan source is set and loaded only when the self link is present; the
                    // allowances link is passed to the holder either way.
                    if (args.getString("self") != null) {
                        holder.getDefaultImpl = new PlanAllowancesCardSource(args.getString("self"));
                        holder.onTransact();
                    }
                    return holder;
                }
                case NOTIFICATIONS: {
                    PrePaidPlansNotificationsCardViewHolder holder = new PrePaidPlansNotificationsCardViewHolder(inflater.inflate(R.layout.item_ppp_notifications, parent, false),
                            new NotificationsCardPresenter(), new ScreenHost(requireActivity()), new CardAnalytics());
                    holder.pageContainer = SpringboardPrePaidPlansFragment.this;
                    Account account = CurrentLine.account(requireActivity());
                    Subscription line = CurrentLine.of(requireActivity());
                    // The notifications card loads only when CurrentLine resolves both an account
                    // and a line, since the request needs the account number and the line's
                    // msisdn.
                    if (account != null && line != null) {
                        holder.state = new NotificationsCardRequest(account.getAccountNumber(), line.getMsisdn());
                        holder.refresh();
                    }
                    return holder;
                }
                default:
                    // Any type other than the three fixed ones is a boost, so its holder comes
                    // from the delegate.
                    return boosts.onCreateViewHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only boosts are bound here; the fixed cards were filled when they were created.
            if (getItemViewType(position) == BOOST) {
                // The delegate receives the whole item list with the position and an empty payload
                // list.
                boosts.onBindViewHolder(items, position, holder, new ArrayList<>());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
