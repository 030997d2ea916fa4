/*
 * Loads the postpay add-on groups from the API and picks the first group whose kind is DATA. It
 * turns that group's add-ons into BuyableAddon entries and shows them by placing an
 * AddonGroupItemsFragment in its own frame. The plan id comes from the BuyAddonModel in the
 * activity's Intent, and errors go to the activity, which must implement BuyAddonView. The request
 * is made only on a first creation; after a restore the child fragment manager brings back the
 * child it held.
 */
package shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import o.ApiClient;
import o.BuyableAddon;
import o.LinePaymentType;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.AddonGroupItemsFragment;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The postpay data add-ons page: loads the line's data group and lists its add-ons. */
public class DataAddonsFragment extends Fragment {
    public static DataAddonsFragment newInstance() {
        return new DataAddonsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The frame needs a fixed id so the child transaction can target it and a restored child
        // can find its container.
        frame.setId(R.id.dataAddonsContainer);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On restore the child fragment is already back, and loading again would replace it.
        if (savedInstanceState != null) {
            return;
        }
        OkHttpApplication app = (OkHttpApplication) requireActivity().getApplication();
        // Null if the Intent lacks the extra; the plan id passed on is then null.
        BuyAddonModel model = requireActivity().getIntent().getParcelableExtra("EXTRA_BUNDLE_MODEL");
        app.api.get("/addons/groups/postpay", app.session.onTransact(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                for (JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("groups")) {
                    JsonObject group = element.getAsJsonObject();
                    // The callback can arrive after the fragment is detached, and isAdded guards
                    // the child transaction; groups without a kind are skipped.
                    if (isAdded() && group.has("kind") && group.get("kind").getAsString().equals("DATA")) {
                        List<BuyableAddon> addons = new ArrayList<>();
                        for (JsonElement a : group.getAsJsonArray("addons")) {
                            JsonObject addon = a.getAsJsonObject();
                            // Each add-on must have id, title, description and price; for a
                            // missing one get returns null and getAsString throws.
                            addons.add(new BuyableAddon(addon.get("id").getAsString(),
                                    addon.get("title").getAsString(), addon.get("description").getAsString(), addon.get("price").getAsString()));
                        }
                        // commitAllowingStateLoss lets the commit go through even if the
                        // fragment's state was already saved when the response arrives.
                        getChildFragmentManager().beginTransaction().replace(view.getId(), AddonGroupItemsFragment.newInstance(
                                new AddonGroup(group.get("name").getAsString(), addons), model == null ? null : model.planId, LinePaymentType.POSTPAY)).commitAllowingStateLoss();
                        // Only the first DATA group is shown; if there is none, nothing is added
                        // and no error is shown.
                        return;
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                // The guard keeps requireActivity from throwing once the fragment has left its
                // activity.
                if (isAdded()) {
                    ((BuyAddonView) requireActivity()).showError(error);
                }
            }
        });
    }
}
