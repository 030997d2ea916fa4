/*
 * Loads line recommendations and hands them to the attached view. The presenter builds its
 * RecommendationsRequest from the activity and keeps the attached view as a
 * WhatsNewRecommendationsView. The nested observer turns the answer body into add-line and add-on
 * items and counts each answer as received or failed in the shared WhatsNewSourceProgress.
 */
package o;

import android.app.Activity;

/** The recommendations' presenter: loads them (getDefaultImpl) and shows them on the section (cancel). */
public class RecommendationsPresenter extends ActivityPresenter {
    public WhatsNewRecommendationsView cancel;
    public final RecommendationsRequest getDefaultImpl;
    public final WhatsNewSourceProgress Cancellable = new WhatsNewSourceProgress();
    public final WhatsNewItemsReader asInterface = new WhatsNewItemsReader();

    public RecommendationsPresenter(Activity activity) {
        getDefaultImpl = new RecommendationsRequest(activity);
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // The cast throws ClassCastException if the attached view is not a
        // WhatsNewRecommendationsView.
        cancel = (WhatsNewRecommendationsView) view;
    }

    /** Hears the recommendations. */
    public static final class cancel extends WhatsNewAnswerObserver {
        private final RecommendationsPresenter presenter;
        private final WhatsNewSourceProgress progress;
        private final WhatsNewItemsReader resolver;
        /**
         * The view is fixed when the observer is built, so answers go to that view even if the
         * presenter's view field changes later.
         */
        private final WhatsNewRecommendationsView view;

        public cancel(RecommendationsPresenter presenter, WhatsNewSourceProgress progress, WhatsNewItemsReader resolver, WhatsNewRecommendationsView view) {
            this.presenter = presenter;
            this.progress = progress;
            this.resolver = resolver;
            this.view = view;
        }

        @Override
        public void onSuccess(Object body) {
            // The answer is counted before parsing, so a body that fails to parse still counts as
            // received.
            progress.received++;
            LineRecommendations recommendations = new LineRecommendations();
            // The same body is read twice, once per key, and each kind gets its own item class.
            recommendations.onTransact.addAll(resolver.onTransact((String) body, "addlines", WhatsNewItem.onTransact.class));
            recommendations.Cancellable.addAll(resolver.onTransact((String) body, "addons", WhatsNewItem.getDefaultImpl.class));
            // k_ is called on both the success and the error path, before the result or error
            // reaches the view.
            view.k_();
            view.getDefaultImpl(recommendations);
        }

        @Override
        public void onError(Throwable error) {
            progress.failed++;
            view.k_();
            view.a_(error);
        }
    }
}
