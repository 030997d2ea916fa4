package o;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Loads the line the packs and add-ons page is for (its self link, sessionKey) and hands the page (view) its
 * number, whether it is data only and whether it has packs.
 */
public class PresenterWrapper {
    public String sessionKey;
    public common.LoadCallback view;
    public final LineLoader loader;
    public final io.reactivex.functions.Function<String, common.LoadResult> mapper = body -> {
        JsonObject line = JsonParser.parseString(body).getAsJsonObject();
        common.LoadResult result = new common.LoadResult();
        result.selectedId = line.has("msisdn") ? line.get("msisdn").getAsString() : null;
        result.showPacksOnly = line.has("dataOnlyPlan") && line.get("dataOnlyPlan").getAsBoolean();
        result.hasPacks = line.has("links") && line.getAsJsonObject("links").has("packs");
        return result;
    };

    public PresenterWrapper(Activity activity) {
        loader = new LineLoader((OkHttpApplication) activity.getApplication());
    }

    /** A GET on the line's self link. */
    public static final class LineLoader {
        private final OkHttpApplication app;
        public String sessionKey;

        LineLoader(OkHttpApplication app) {
            this.app = app;
        }

        public setHoverListener load() {
            return new setHoverListener(app, sessionKey);
        }
    }

    /** Hands the loaded line, or the error, to the page if it is still attached. */
    public final class ResultObserver implements SingleObserver<common.LoadResult> {
        private final PresenterWrapper wrapper;

        public ResultObserver(PresenterWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(common.LoadResult result) {
            if (wrapper.view != null) {
                wrapper.view.onLoad(result);
                wrapper.view.onComplete();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (wrapper.view != null) {
                wrapper.view.onError(error);
                wrapper.view.onComplete();
            }
        }
    }
}
