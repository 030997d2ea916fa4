package o;

import io.reactivex.Single;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import org.slf4j.LoggerFactory;

/**
 * The plan page's state analytics: each time the page's view is made it tracks the page (its name, mapped by
 * getDefaultImpl from the source Cancellable); the requests are kept in cancel.
 */
public class PlanPageStateAnalytics extends AnalyticsStateTracker implements LifecycleObserver {
    public final Source Cancellable = new Source();
    public final io.reactivex.functions.Function<String, String> getDefaultImpl = page -> "page " + page;
    public final PlanContractPresenter.Disposables cancel = new PlanContractPresenter.Disposables();

    public PlanPageStateAnalytics(Context context) {
        super(context);
    }

    void track(String event) {
        action(event);
    }

    void failed(Throwable error) {
        LoggerFactory.getLogger("PostpayPlanFragment").warn("Page tracking failed", error);
    }

    /** The page's name. */
    public static final class Source {
        public Single<String> schedulerPreparedSingle() {
            return Single.just("plan");
        }
    }
}
