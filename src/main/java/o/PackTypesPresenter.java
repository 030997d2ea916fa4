/*
 * Fetches the pack types from the URL in cancel through the onTransact data source and passes each
 * type to the attached PackTypesListView as it is parsed. Both cancel and onTransact must be set
 * before Cancellable is called; with no view or no URL the call returns at once.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Loads the pack types (the packs available link, cancel) for the pack types screen. */
public class PackTypesPresenter extends ActivityPresenter {
    public String cancel;
    public SignedInDataSource onTransact;

    public void Cancellable() {
        PackTypesListView list = (PackTypesListView) view;
        if (list == null || cancel == null) {
            return;
        }
        list._access$001();
        onTransact.get(cancel, new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                // The view is read again when the answer arrives, so a view detached during the
                // request drops the answer.
                PackTypesListView list = (PackTypesListView) view;
                if (list == null) {
                    return;
                }
                list.k_();
                for (JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("types")) {
                    JsonObject json = element.getAsJsonObject();
                    PackType type = new PackType();
                    type.onTransact = json.get("id").getAsString();
                    type.Cancellable = json.get("title").getAsString();
                    // Name and title both come from the JSON "title", so they always hold the same
                    // text.
                    type.getDefaultImpl = json.get("title").getAsString();
                    type.asInterface = json.get("info").getAsString();
                    list.Cancellable(type);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.k_();
                    view.a_(error);
                }
            }
        });
    }
}
