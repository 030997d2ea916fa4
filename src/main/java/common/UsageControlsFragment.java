/*
 * Builds the controls page in code as a vertical list of padded text rows, with no layout
 * inflated. The first row always shows the allowance text picked by the manageAllowance flag. The
 * content lock row is added only when a link was passed. It shows loading text first, and the API
 * callback then replaces that text. Everything the page shows comes from the arguments bundle that
 * newInstance fills.
 */
package common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The usage screen's controls page: whether the line's allowance can be managed here, and its
 * content lock, read from the line's content lock link (GET, {"mode":0 strict, 1 moderate, 2 off}).
 */
public class UsageControlsFragment extends Fragment {
    public static UsageControlsFragment newInstance(String number, boolean manageAllowance, String sharingInfo,
                                                    String controlsInfo, String barringInfo, String customerId) {
        // onCreateView reads manageAllowance and barringInfo back from this bundle, so their keys
        // must match here and there.
        UsageControlsFragment fragment = new UsageControlsFragment();
        Bundle args = new Bundle();
        args.putString("number", number);
        args.putBoolean("manageAllowance", manageAllowance);
        args.putString("barringInfo", barringInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The fixed id lets this list be found by R.id.usage_controls_list.
        list.setId(R.id.usage_controls_list);
        Bundle args = requireArguments();
        row(list, getString(args.getBoolean("manageAllowance") ? R.string.usageControls_manageAllowance_on : R.string.usageControls_manageAllowance_off));
        String contentLock = args.getString("barringInfo");
        // With no link, only the allowance row is shown and no request is made.
        if (contentLock != null) {
            TextView lock = row(list, getString(R.string.usageControls_contentLock_loading));
            OkHttpApplication app = (OkHttpApplication) requireActivity().getApplication();
            // The row returned above is captured by the callback, which rewrites its text once the
            // GET for the link finishes.
            app.api.get(contentLock, app.session.onTransact(), new o.ApiClient.Result() {
                @Override
                public void onSuccess(String body) {
                    // The body must be a JSON object with an integer mode member.
                    int mode = JsonParser.parseString(body).getAsJsonObject().get("mode").getAsInt();
                    // The mode is a position in the string array: mode 1 shows its second entry.
                    lock.setText(lock.getResources().getStringArray(R.array.usageControls_contentLock_modes)[mode]);
                }

                @Override
                public void onError(Throwable error) {
                    // On failure the loading text is replaced by the error string, so the row
                    // never stays on loading.
                    lock.setText(R.string.usageControls_contentLock_error);
                }
            });
        }
        return list;
    }

    private TextView row(LinearLayout list, String text) {
        TextView row = new TextView(requireContext());
        row.setText(text);
        int pad = getResources().getDimensionPixelSize(R.dimen.default_margin_half);
        // Left and right padding are twice the top and bottom: a half margin of 8px gives 16px at
        // the sides and 8px above and below.
        row.setPadding(pad * 2, pad, pad * 2, pad);
        list.addView(row);
        return row;
    }
}
