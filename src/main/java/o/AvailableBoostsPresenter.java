/*
 * Loads the current line's boosts and tells the boosts tab whether any of them is free. LineLinks
 * finds a link by its relation on the line the home screen shows, throwing AppUrlMissingException
 * when the line or the link is absent. getDefaultImpl parses the JSON reply and passes the result,
 * or the error, to the presenter's view only while a view is attached.
 */
package o;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import shared.Links;
import shared.Option;
import shared.Subscription;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.home.CurrentLine;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The boosts presenter: loads the line's available boosts (Cancellable, at the line's
 * "boosts-available" link, found through asInterface) and tells the boosts tab whether a free boost
 * waits.
 */
public class AvailableBoostsPresenter extends ActivityPresenter {
    public static final Logger cancel = LoggerFactory.getLogger("BoostsPresenter");
    public final HomeTabsPresenter.Resource Cancellable;
    public final LineLinks asInterface;

    public AvailableBoostsPresenter(Activity activity) {
        this.Cancellable = new HomeTabsPresenter.Resource((OkHttpApplication) activity.getApplication());
        this.asInterface = new LineLinks(activity);
    }

    /** The links of the line the home screen shows. */
    public static final class LineLinks {
        private final Activity activity;

        LineLinks(Activity activity) {
            this.activity = activity;
        }

        /**
         * Throws rather than returning empty, so callers must catch AppUrlMissingException; a null
         * current line is treated the same as a missing link.
         */
        public String getDefaultImpl(String rel) throws AppUrlMissingException {
            Subscription line = CurrentLine.of(activity);
            Option<String> link = line == null ? Option.empty() : Links.find(line.getLinks(), rel);
            if (!link.isPresent()) {
                throw new AppUrlMissingException(rel);
            }
            return link.get();
        }
    }

    /** Hears the boosts: the dot shows when one of them is free. */
    public final class getDefaultImpl implements SingleObserver<String> {
        private final AvailableBoostsPresenter presenter;

        public getDefaultImpl(AvailableBoostsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onSuccess(String body) {
            // Starts false, so an answer without "boosts", or with an empty list, reports no free
            // boost.
            boolean free = false;
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            if (answer.has("boosts")) {
                for (JsonElement boost : answer.getAsJsonArray("boosts")) {
                    JsonObject item = boost.getAsJsonObject();
                    // ORs each item in, so one free boost among many turns the dot on; an item
                    // without "free" counts as not free. For example, [{free:false},{free:true}]
                    // gives true.
                    free |= item.has("free") && item.get("free").getAsBoolean();
                }
            }
            // The view may be detached by the time the answer arrives, and the result is then
            // dropped; an attached view must be a BoostsTabView, or the cast fails.
            if (presenter.view != null) {
                ((BoostsTabView) presenter.view).asInterface(free);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (presenter.view != null) {
                presenter.view.a_(error);
            }
        }
    }
}
