/*
 * Fetches the packs-available answer from serviceUrl, keeps only the packs listed under types
 * whose title equals title, and hands them to the view as PackCategory objects. The caller sets
 * serviceUrl, title and view before load; with no view or no URL, load returns at once. The
 * loading indicator is hidden on both success and failure, and a failed load offers load itself as
 * the retry.
 */
package o;

import android.content.res.Resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Loads the packs of one type (by its title) from the packs available link, for the pack categories list. */
public class PackCategoriesState {
    public String serviceUrl;
    public String title;
    public Resources resources;
    public final PackFormatter formatter = new PackFormatter();
    public ChangePackView view;
    private final SignedInDataSource data;

    public PackCategoriesState(SignedInDataSource data) {
        this.data = data;
    }

    public void load() {
        if (view == null || serviceUrl == null) {
            return;
        }
        view.showLoading();
        data.get(serviceUrl, new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // The view may have been cleared while the request was in flight; the answer is
                // then dropped.
                if (view == null) {
                    return;
                }
                List<PackCategory> packs = new ArrayList<>();
                for (JsonElement type : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("types")) {
                    // Titles are compared exactly, so a null title matches no type and gives an
                    // empty list; several types sharing the title have their packs merged in
                    // answer order.
                    if (!type.getAsJsonObject().get("title").getAsString().equals(title)) {
                        continue;
                    }
                    for (JsonElement element : type.getAsJsonObject().getAsJsonArray("packs")) {
                        packs.add(pack(element.getAsJsonObject()));
                    }
                }
                view.hideLoading();
                view.showCategories(packs);
            }

            @Override
            public void onError(Throwable error) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // The retry is parked on ErrorCallback.LOAD only while showError runs, and is
                // removed afterwards even if showError throws.
                ErrorCallback.LOAD.set(PackCategoriesState.this::load);
                try {
                    view.showError(error);
                } finally {
                    ErrorCallback.LOAD.remove();
                }
            }
        });
    }

    static PackCategory pack(JsonObject json) {
        PackCategory pack = new PackCategory();
        pack.id = json.get("id").getAsString();
        pack.name = json.get("name").getAsString();
        pack.price = json.get("price").getAsString();
        pack.days = json.get("days").getAsInt();
        // A negative calls count marks unlimited calls; the raw count is kept alongside it.
        pack.unlimitedCalls = json.get("calls").getAsInt() < 0;
        pack.calls = json.get("calls").getAsInt();
        pack.data = json.get("data").getAsString();
        pack.dataUnit = json.get("dataUnit").getAsString();
        pack.unlimitedTexts = json.get("texts").getAsInt() < 0;
        pack.texts = json.get("texts").getAsInt();
        return pack;
    }
}
