/*
 * Shows the current line's allowances on the home screen: the fragment stores a link relation in
 * its arguments, and on view creation finds that link among the line's links, fetches it with the
 * session token and fills a list with one row per allowance. A status text shows none, loading,
 * error or a title, depending on how far this gets.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import shared.Links;
import shared.Option;
import shared.Subscription;
import uk.co.ee.myee.R;
import uk.co.ee.myee.home.CurrentLine;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The home screen's summary of the line's allowances (data, minutes, texts: used of total), loaded
 * from the line's allowances link: "allowances-postpay" for pay monthly (getDefaultImpl()), another
 * for other lines.
 */
public class HomeAllowancesFragment extends InjectedFragment {
    private static final String LINK = "link";

    public static HomeAllowancesFragment getDefaultImpl() {
        return forLink("allowances-postpay");
    }

    /**
     * The relation is kept in the arguments bundle so it survives the fragment being recreated;
     * onViewCreated reads it back under LINK.
     */
    static HomeAllowancesFragment forLink(String rel) {
        HomeAllowancesFragment fragment = new HomeAllowancesFragment();
        Bundle args = new Bundle();
        args.putString(LINK, rel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_allowances, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView state = view.findViewById(R.id.homeAllowancesState);
        LinearLayout rows = view.findViewById(R.id.homeAllowancesList);
        Subscription line = CurrentLine.of(requireActivity());
        // No current line, or a line without this link, leaves url empty, so the fragment shows
        // the none text and sends no request.
        Option<String> url = line == null ? Option.empty() : Links.find(line.getLinks(), requireArguments().getString(LINK));
        if (!url.isPresent()) {
            state.setText(R.string.home_allowances_none);
            return;
        }
        state.setText(R.string.home_allowances_loading);
        OkHttpApplication app = (OkHttpApplication) requireActivity().getApplication();
        app.api.get(url.get(), app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // The answer may arrive after the view is gone; touching rows or state then would
                // update a layout no longer shown, so it returns.
                if (getView() == null) {
                    return;
                }
                // Clearing first keeps a repeated load from stacking rows.
                rows.removeAllViews();
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                int count = 0;
                if (answer.has("allowances")) {
                    for (JsonElement element : answer.getAsJsonArray("allowances")) {
                        JsonObject allowance = element.getAsJsonObject();
                        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_home_allowance, rows, false);
                        ((TextView) row.findViewById(R.id.homeAllowanceName)).setText(allowance.get("name").getAsString());
                        ((TextView) row.findViewById(R.id.homeAllowanceUsage)).setText(getString(R.string.home_allowances_usedOf,
                                allowance.get("used").getAsString(), allowance.get("total").getAsString()));
                        rows.addView(row);
                        count++;
                    }
                }
                // Example: a body with two entries in allowances gives count 2 and the title; an
                // empty or missing array gives 0 and the none text.
                state.setText(count == 0 ? R.string.home_allowances_none : R.string.home_allowances_title);
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    // Errors only change the status text; rows from an earlier successful load
                    // stay.
                    state.setText(R.string.home_allowances_error);
                }
            }
        });
    }
}
