/*
 * Fetches the number's gift history and turns the JSON answer into a result for the history view.
 * loadHistory builds the path from the optional service base, the URL-encoded number and
 * recipient, and the day range, all of which the caller sets beforehand together with the attached
 * view and activity. The answer's gifts become transactions, its members become recipient filters
 * after an "everyone" entry, and four fixed orders are added.
 */
package app;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.DataGiftingTransaction;
import o.ApiClient;
import o.SignedInUserSession;
import uk.co.ee.myee.R;

/**
 * Loads the data gifts of the number (GET {service}/data-gifts/{number}/{recipient}/{days}) for the chosen recipient and period.
 * The legal owner gets a filter by recipient, an end user a choice of order.
 */
public class DataGiftingHistoryPresenter extends BasePresenter {
    public final HistoryRequest request = new HistoryRequest();
    public DataGiftingParams params;
    public UserType userType;
    public OptionalValue<String> serviceUrl = OptionalValue.empty();
    private final ApiClient api;
    private final SignedInUserSession session;

    public DataGiftingHistoryPresenter(ApiClient api, SignedInUserSession session) {
        this.api = api;
        this.session = session;
    }

    public void loadHistory() {
        // The callbacks test the base view field, which detach clears, and only then use this
        // cast; the attached view must be a history view.
        final DataGiftingHistoryView screen = (DataGiftingHistoryView) view;
        screen.showLoading();
        // Example: with no service URL, number "a b", recipient "x" and 90 days, the path is
        // "/data-gifts/a%20b/x/90".
        String path = serviceUrl.orElse("") + "/data-gifts/" + Uri.encode(params.msisdn) + "/"
                + Uri.encode(request.recipient) + "/" + request.dateRange;
        api.get(path, session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (view == null) {
                    return;
                }
                screen.showContent();
                screen.showHistory(result(JsonParser.parseString(body).getAsJsonObject()));
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    screen.hideLoading();
                    screen.showError(error);
                }
            }
        });
    }

    private DataGiftingHistoryResult result(JsonObject json) {
        DataGiftingHistoryResult result = new DataGiftingHistoryResult();
        for (JsonElement e : json.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            DataGiftingTransaction gift = new DataGiftingTransaction();
            gift.nameMsisdn = g.get("to").getAsString();
            gift.from = g.get("from").getAsString();
            // Resolved through the attached activity, so it must still be set when the answer
            // arrives.
            gift.fromLabel = activity.getString(R.string.familyGifting_giftingHistory_fromLabel);
            gift.amountMb = g.get("amountMb").getAsInt();
            // Example: 2500 MB gives "2.5 GB"; 2000 gives "2.0 GB", which the replace trims to "2
            // GB"; 999 stays "999 MB".
            gift.dataAmount = gift.amountMb >= 1000 ? (gift.amountMb / 1000.0 + " GB").replace(".0 GB", " GB") : gift.amountMb + " MB";
            gift.date = g.get("date").getAsString();
            gift.time = g.get("time").getAsLong();
            result.gifts.add(gift);
        }
        // The everyone filter is always first and has a null number; member filters follow in the
        // answer's order.
        result.filterOptions.add(new FilterOption(activity.getString(R.string.familyGifting_giftingHistory_filterEveryone), RecipientType.EVERYONE, null));
        for (JsonElement e : json.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            result.filterOptions.add(new FilterOption(m.get("name").getAsString(), RecipientType.MEMBER, m.get("msisdn").getAsString()));
        }
        result.sortOptions.add(new SortOption(activity.getString(R.string.familyGifting_giftingHistory_sortNewest), SortOption.SortBy.DATE_DESCENDING_ORDER));
        result.sortOptions.add(new SortOption(activity.getString(R.string.familyGifting_giftingHistory_sortFrom), SortOption.SortBy.FROM));
        result.sortOptions.add(new SortOption(activity.getString(R.string.familyGifting_giftingHistory_sortTo), SortOption.SortBy.TO));
        result.sortOptions.add(new SortOption(activity.getString(R.string.familyGifting_giftingHistory_sortAmount), SortOption.SortBy.DATA_AMOUNT));
        return result;
    }
}
