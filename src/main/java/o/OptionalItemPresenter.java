/*
 * Fetches the optional what's-new item from a fixed home path and routes the answer to the
 * section's view. Source turns the response body into an OptionalItemAnswer whose item is null
 * when the JSON has no "item" key. The getDefaultImpl observer counts each outcome on a shared
 * WhatsNewSourceProgress and tells the view to show the item, show nothing, or show the error. The
 * asInterface view field is filled only once a view is attached through onTransact.
 */
package o;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The optional item's presenter: loads it (Cancellable) and shows it on the section (asInterface), or none. */
public class OptionalItemPresenter extends SectionPresenterBase {
    public final Source Cancellable;
    public final WhatsNewItemsReader getDefaultImpl = new WhatsNewItemsReader();
    public final WhatsNewSourceProgress onTransact = new WhatsNewSourceProgress();
    public WhatsNewOptionalItemView asInterface;

    public OptionalItemPresenter(Activity activity) {
        // The activity's application must be an OkHttpApplication, or this cast throws
        // ClassCastException.
        Cancellable = new Source((OkHttpApplication) activity.getApplication());
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // Only a WhatsNewOptionalItemView may be attached; any other PresenterView makes this cast
        // throw ClassCastException.
        asInterface = (WhatsNewOptionalItemView) view;
    }

    /** The optional item's answer, read into its item. */
    public static final class Source {
        private final HomeTabsPresenter.Resource resource;

        Source(OkHttpApplication app) {
            resource = new HomeTabsPresenter.Resource(app);
            resource.Cancellable = "/home/whats-new/optional";
        }

        public Single<OptionalItemAnswer> schedulerPreparedSingle() {
            return new SingleMap<>(resource.schedulerPreparedSingle(), body -> {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // A missing "item" key gives a null item, which the observer treats as nothing to
                // show rather than as an error.
                return new OptionalItemAnswer(answer.has("item") ? new Gson().fromJson(answer.get("item"), WhatsNewItem.asInterface.class) : null);
            });
        }
    }

    /** Hears the optional item. */
    public static final class getDefaultImpl extends WhatsNewAnswerObserver {
        private final SectionPresenterBase owner;
        private final WhatsNewItemsReader resolver;
        private final WhatsNewSourceProgress progress;
        private final WhatsNewOptionalItemView view;

        public getDefaultImpl(SectionPresenterBase owner, WhatsNewItemsReader resolver, WhatsNewSourceProgress progress, WhatsNewOptionalItemView view) {
            this.owner = owner;
            this.resolver = resolver;
            this.progress = progress;
            this.view = view;
        }

        @Override
        public void onSuccess(Object answer) {
            // Counted before the item is checked, so an answer with no item still counts as
            // received.
            progress.received++;
            OptionalItemAnswer result = (OptionalItemAnswer) answer;
            if (result.item != null) {
                view.getDefaultImpl(result.item);
            } else {
                view.onTransact();
            }
        }

        @Override
        public void onError(Throwable error) {
            // Failures go to their own counter, so received plus failed gives the number of
            // answers heard.
            progress.failed++;
            view.a_(error);
        }
    }
}
