package o;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The pack types screen's header: the line's packs (onTransact, the current one through
 * asInterface) and its boosts, loaded from the allowances link (Cancellable) once attached.
 */
public class PackTypesHeaderPresenter extends ActivityPresenter {
    /** The line's packs as handed in, and their current pack. */
    public static final class Packs {
        public LinePacks onTransact;

        public removeValuesForKey onTransact() {
            return onTransact == null ? null : onTransact.current();
        }
    }

    public setTag<LinePacks> onTransact = setTag.cancel();
    public setTag<String> Cancellable = setTag.cancel();
    public final Packs asInterface = new Packs();
    public PackTypesHeaderView getDefaultImpl;

    /** Whether the line runs without a pack of set length (no renewal day). */
    public static boolean getDefaultImpl(removeValuesForKey pack) {
        return pack.getDefaultImpl <= 0;
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        getDefaultImpl = (PackTypesHeaderView) view;
    }

    @Override
    public void onTransact(android.app.Activity activity) {
        super.onTransact(activity);
        new Handler(Looper.getMainLooper()).post(this::load);
    }

    /** Loads the boosts. */
    public void load() {
        if (getDefaultImpl == null || activity == null || !Cancellable.onTransact()) {
            return;
        }
        getDefaultImpl._access$001();
        new SignedInDataSource(activity).get(Cancellable.Cancellable(), new ApiClient.Result() {
            @Override
            public void onSuccess(String body) {
                if (getDefaultImpl == null) {
                    return;
                }
                LineBoosts boosts = boosts(JsonParser.parseString(body).getAsJsonObject());
                getDefaultImpl.k_();
                getDefaultImpl.Cancellable(boosts);
            }

            @Override
            public void onError(Throwable error) {
                if (getDefaultImpl != null) {
                    getDefaultImpl.k_();
                    getDefaultImpl.a_(error);
                }
            }
        });
    }

    /** The boosts of an allowances answer (the packs page reads them too). */
    public static LineBoosts boosts(JsonObject answer) {
        LineBoosts boosts = new LineBoosts();
        // An allowances answer without boosts is a line with none.
        for (JsonElement element : answer.has("boosts") ? answer.getAsJsonArray("boosts") : new com.google.gson.JsonArray()) {
            JsonObject json = element.getAsJsonObject();
            BoostDetail boost = new BoostDetail();
            String kind = json.get("kind").getAsString();
            boost.getDefaultImpl = json.get("active").getAsBoolean();
            boost.asInterface = kind.equals("data");
            boost.onTransact = kind.equals("calls");
            boost.cancel = kind.equals("texts");
            boost.Cancellable = json.get("amount").getAsString();
            boost.getDefaultViewModelProviderFactory = json.has("unit") ? json.get("unit").getAsString() : "";
            boosts.asInterface.add(boost);
            if (boost.getDefaultImpl) {
                boosts.cancel++;
            }
        }
        return boosts;
    }

    @Override
    public void detach() {
        super.detach();
        getDefaultImpl = null;
    }
}
