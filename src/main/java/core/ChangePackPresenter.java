package core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;

import o.OptionalValue;

/**
 * The change-pack screen's start: at the root page the pack types show (once the screen has
 * loaded its analytics); with a pack to preselect, that pack opens straight away, once the line's packs on offer
 * have told its price and allowances.
 */
public class ChangePackPresenter extends Presenter<BaseView> {
    /** The pack chosen so far and the line's packs it was chosen from. */
    public static final class PackSelection {
        public ProductGroup productGroup;
    }

    public OptionalValue<String> categoryId = OptionalValue.absent();
    public boolean isRootPage;
    public OptionalValue<String> productId = OptionalValue.absent();
    public final PackSelection packSelection = new PackSelection();
    public WeakReference<ChangePackView> viewReference = new WeakReference<>(null);

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        viewReference = new WeakReference<>((ChangePackView) view);
    }

    public void load() {
        ChangePackView view = viewReference.get();
        if (view == null) {
            return;
        }
        view.trackAnalytics();
        if (productId.isPresent()) {
            SelectedPackData pack = new SelectedPackData();
            pack.packId = productId.get();
            if (packSelection.productGroup != null) {
                for (o.removeValuesForKey known : packSelection.productGroup.packs) {
                    if (productId.get().equals(known.id)) {
                        pack.packName = known.getViewModelStore;
                        pack.isActive = known.current;
                    }
                }
            }
            // its price and allowances as the line's packs on offer give them
            String msisdn = ((ChangePackModel) activity.getIntent().getParcelableExtra("EXTRA_MODEL")).msisdn;
            new o.SignedInDataSource(activity).get("/prepay/" + msisdn + "/packs-available", new o.ApiClient.Result() {
                @Override
                public void onSuccess(String body) {
                    for (JsonElement type : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("types")) {
                        for (JsonElement offered : type.getAsJsonObject().getAsJsonArray("packs")) {
                            JsonObject json = offered.getAsJsonObject();
                            if (pack.packId.equals(json.get("id").getAsString())) {
                                pack.packName = json.get("name").getAsString();
                                pack.packPrice = json.get("price").getAsString();
                                pack.days = json.get("days").getAsInt();
                                pack.calls = json.get("calls").getAsInt();
                                pack.data = json.get("data").getAsString();
                                pack.dataUnit = json.get("dataUnit").getAsString();
                                pack.texts = json.get("texts").getAsInt();
                            }
                        }
                    }
                    onError(null);
                }

                @Override
                public void onError(Throwable error) {
                    if (viewReference.get() != null) {
                        viewReference.get().showPackScreen(pack, true, null);
                    }
                }
            });
        } else {
            view.showPackTypeIndex();
        }
    }
}
