/*
 * Loads a postpay account's usage and gifting data through a PostpayAccountLoader and passes them
 * to the attached view. The loader's callback shows loading on start and hides it on error or on
 * completion. On success it pairs the summary and the details into one value for a
 * FamilyGiftingView. Each request's four arguments are kept, so the static retry can find a view's
 * presenter in a weak map and repeat that presenter's last request.
 */
package o;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import shared.FamilyGiftingCallback;
import shared.GiftingDetails;
import shared.GiftingSummary;
import shared.PostpayAccountLoader;
import shared.ResultPair;

/**
 * The postpay usage presenter of the plan and usage tabs: loads the account's data allowance and the gift on offer
 * (the home screen's PostpayAccountLoader) and hands both to its view; a retry asks again for the last line.
 */
public class PostpayUsagePresenter extends ActivityPresenter {
    /**
     * Views are weak keys and presenters are held through weak references, so the map keeps
     * neither alive. A view that attaches to a second presenter maps to the newest one.
     */
    private static final Map<PresenterView, WeakReference<PostpayUsagePresenter>> BY_VIEW = new WeakHashMap<>();
    private final PostpayAccountLoader loader;
    /**
     * Null until cancel has run once, and retry does nothing before then.
     */
    private String[] last;

    public PostpayUsagePresenter(Activity activity) {
        loader = new PostpayAccountLoader(activity);
        loader.setCallback(new FamilyGiftingCallback() {
            @Override
            public void onStart() {
                if (view != null) {
                    view._access$001();
                }
            }

            @Override
            public void onSuccess(ResultPair<GiftingSummary, GiftingDetails> response) {
                // Loading is hidden in onComplete and onError, not here.
                if (view != null) {
                    ((FamilyGiftingView) view).cancel(
                            new makeActive<>(new GiftingAllowance(response.first), new GiftOffer(response.second)));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.k_();
                    view.a_(error);
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.k_();
                }
            }
        });
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        BY_VIEW.put(view, new WeakReference<>(this));
    }

    public void cancel(String billingAccountUrl, String allowancesPostpayUrl, String allowancesDataUrl, String msisdn) {
        // Saved before loading, so a retry after a failure repeats exactly these four values in
        // this order.
        last = new String[]{billingAccountUrl, allowancesPostpayUrl, allowancesDataUrl, msisdn};
        loader.load(billingAccountUrl, allowancesPostpayUrl, allowancesDataUrl, msisdn);
    }

    /** Asks again for what the view's presenter asked last. */
    static void retry(PresenterView view) {
        WeakReference<PostpayUsagePresenter> ref = BY_VIEW.get(view);
        // Null when the view never attached or when its presenter has been garbage-collected.
        PostpayUsagePresenter presenter = ref == null ? null : ref.get();
        if (presenter != null && presenter.last != null) {
            presenter.cancel(presenter.last[0], presenter.last[1], presenter.last[2], presenter.last[3]);
        }
    }
}
