/*
 * Holds the top-up tab's state between a load and the amount checks. load fetches the top-up
 * details for subscriberId through the application's API client and keeps them in details.
 * onAmountChosen then runs its checks in a fixed order (invalid, minimum, maximum, ceiling, cards,
 * pack) and stops at the first one that fails. Otherwise it builds a request and opens
 * check-and-confirm, either directly or after the buy-pack question. load does nothing without a
 * view, while onAmountChosen calls the view directly, and Actions answers the pack question from
 * lastRequest and pendingPack.
 */
package common;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import o.ApiClient;
import o.Card;
import o.CardState;
import o.OptionalValue;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The top-up tab's logic: loads the line's top-up details (GET /prepay/{number}/top-up: balance,
 * its ceiling, saved cards, recurring top-ups, date) and checks a chosen amount against the
 * limits, the ceiling, the cards and the pack to pay for before check-and-confirm opens.
 */
public class TopUpController {
    /**
     * Fixed upper limit for one top-up, whereas minimumAmount may be changed by callers.
     */
    public static final double MAXIMUM_AMOUNT = 100;

    public double minimumAmount = 10;
    /**
     * When present, an amount is weighed against this pack's price and the user is asked about
     * buying it.
     */
    public OptionalValue<TopUpPack> pendingPack = OptionalValue.absent();
    public String subscriberId;
    public TopUpTabView view;
    public final shared.InstanceProvider<Actions> topUpActions = Actions::new;

    private final Activity activity;
    private BalanceDetails details;
    /**
     * Set by onAmountChosen; topUpWithoutPack reuses it, so that path needs an amount to have been
     * chosen first.
     */
    private TopUpRequest lastRequest;

    public TopUpController(Activity activity) {
        this.activity = activity;
    }

    /** What the buy-pack question's accept does. */
    public final class Actions {
        public void buyPack(TopUpRequest request) {
            // Reached from the buy-pack question, which is shown only while pendingPack is
            // present.
            view.startCheckAndConfirm(request, pendingPack.get());
        }

        public void topUpWithoutPack() {
            view.startCheckAndConfirm(lastRequest);
        }
    }

    public void load() {
        if (view == null) {
            return;
        }
        view.showProgressDialog();
        OkHttpApplication app = (OkHttpApplication) activity.getApplication();
        app.api.get("/prepay/" + subscriberId + "/top-up", app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // The view may have been cleared while the request was in flight; the reply is
                // then dropped.
                if (view == null) {
                    return;
                }
                details = parse(JsonParser.parseString(body).getAsJsonObject());
                view.hideProgressDialog();
                view.setBalance(details);
                // A balance at or above its ceiling, for example 150 of 150, also shows the fully
                // topped up state.
                if (details.balance >= details.maxBalance) {
                    view.showFullyToppedUp();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                view.onErrorDismissed(error);
            }
        });
    }

    /** Checks an amount the user chose or entered and takes the next step. */
    public void onAmountChosen(String text) {
        double amount = AmountUtils.parseAmount(text);
        // Checked first, because every comparison below is false for NaN and it would otherwise
        // fall through to the later branches.
        if (Double.isNaN(amount)) {
            view.showAmountInvalidAlert();
        } else if (amount < minimumAmount) {
            view.showMinimumAlert();
        } else if (amount > MAXIMUM_AMOUNT) {
            view.showMaximumAlert();
        } else if (details != null && details.balance + amount > details.maxBalance) {
            view.showAmountBreachesCeilingAlert(AmountUtils.formatAmount(Math.max(0, details.maxBalance - details.balance)));
        } else if (details == null || details.cards.isEmpty()) {
            view.trackCheckAndConfirmScreen();
            view.showAddCard();
        } else {
            lastRequest = request(amount);
            if (!pendingPack.isPresent()) {
                view.startCheckAndConfirm(lastRequest);
                return;
            }
            double price = AmountUtils.parseAmount(pendingPack.get().price);
            // For example, a price of 30 and a balance of 5 give a needed amount of 25; a balance
            // above the price makes needed negative, so any amount covers it.
            double needed = price - details.balance;
            if (!view.isEnterMode()) {
                // In choose mode the question is always asked, and it is told whether the amount
                // covers the pack.
                view.showConfirmBuyPackDialog(amount >= needed, lastRequest);
            } else if (amount < needed) {
                // Only enter mode blocks a short amount; for example, 20 against a needed 25 shows
                // the price 30 and the 25 needed.
                view.showInsufficientAmountAlert(AmountUtils.formatAmount(price), AmountUtils.formatAmount(needed));
            } else {
                view.startCheckAndConfirm(lastRequest);
            }
        }
    }

    private TopUpRequest request(double amount) {
        TopUpRequest request = new TopUpRequest();
        request.amount = amount;
        // Amount and top-up amount start equal, as do date and expiry date, all taken from the
        // loaded details.
        request.topUpAmount = amount;
        request.cards = details.cards;
        request.date = details.date;
        request.expiryDate = details.date;
        return request;
    }

    private static BalanceDetails parse(JsonObject answer) {
        BalanceDetails details = new BalanceDetails();
        details.balance = AmountUtils.parseAmount(answer.get("balance").getAsString());
        details.maxBalance = AmountUtils.parseAmount(answer.get("maxBalance").getAsString());
        try {
            // An unreadable date falls back to the current time instead of failing the load; any
            // missing key still throws.
            details.date = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(answer.get("date").getAsString());
        } catch (ParseException e) {
            details.date = new Date();
        }
        details.cards = new ArrayList<>();
        JsonArray cards = answer.getAsJsonArray("cards");
        for (int i = 0; i < cards.size(); i++) {
            JsonObject json = cards.get(i).getAsJsonObject();
            Card card = new Card();
            // The index is the card's position in the reply's cards array.
            card.index = i;
            card.cardId = json.get("cardId").getAsInt();
            card.brand = json.get("brand").getAsString();
            card.lastFourDigits = json.get("lastDigits").getAsString();
            card.expiryDate = CardState.parseExpiry(json.get("expiry").getAsString());
            card.eligible = json.get("eligible").getAsBoolean();
            card.preferred = json.get("preferred").getAsBoolean();
            details.cards.add(card);
        }
        List<RecurringTopUp> recurring = new ArrayList<>();
        for (JsonElement element : answer.getAsJsonArray("recurringTopUps")) {
            RecurringTopUp topUp = new RecurringTopUp();
            topUp.frequency = element.getAsJsonObject().get("frequency").getAsString();
            topUp.amount = element.getAsJsonObject().get("amount").getAsString();
            recurring.add(topUp);
        }
        details.recurringTopUps = recurring;
        return details;
    }
}
