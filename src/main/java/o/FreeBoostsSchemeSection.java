package o;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.boosts.FreeBoostsRequest;
import uk.co.ee.myee.boosts.FreeBoostsSection;

/**
 * The free boosts page's first step (made on each resume): the line's loyalty stamps tell whether
 * it is in the free boosts scheme; the about panel follows, and a line outside the scheme gets the
 * no-boosts card. The page shows the view (getDefaultImpl) loading and makes the call (cancel).
 */
public class FreeBoostsSchemeSection extends FreeBoostsSection<FreeBoostsSchemeView> {
    public FreeBoostsSchemeView getDefaultImpl;
    public final FreeBoostsRequest cancel;

    public FreeBoostsSchemeSection(UrlProvider urls, DataRequest request) {
        super(urls, request);
        cancel = new FreeBoostsRequest(urls, request, "loyalty-stamps");
    }

    @Override
    public void bind(FreeBoostsSchemeView view, Fragment fragment) {
        super.bind(view, fragment);
        getDefaultImpl = view;
    }

    @Override
    public void retry() {
        view.f_();
        cancel.getDefaultImpl().onTransact(new onTransact(this));
    }

    /** The loyalty stamps' answer for the page. */
    public final class onTransact implements ApiClient.Result {
        private final FreeBoostsSchemeSection controller;

        public onTransact(FreeBoostsSchemeSection controller) {
            this.controller = controller;
        }

        @Override
        public void onSuccess(String body) {
            FreeBoostsSchemeView view = controller.view;
            if (view == null) {
                return;
            }
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            view.e_();
            if (answer.get("enrolled").getAsBoolean()) {
                view.cancel(true);
            } else {
                view.cancel(false);
                view.getDefaultImpl(answer.get("packsOverlay").getAsBoolean());
            }
        }

        @Override
        public void onError(Throwable error) {
            if (controller.view != null) {
                controller.fail(error);
            }
        }
    }
}
