/*
 * Creates a WhatsNewSource set to the converted-lines path and keeps the attached view as a
 * WhatsNewSectionView. The nested observer uses WhatsNewItemsReader to read the items array of a
 * response body into WhatsNewItem._001 entries. It then shows the entries, reports an empty list
 * through its own call, or passes an error on.
 */
package o;

import android.app.Activity;

/** The converted lines' items presenter: loads them (asInterface) and shows them on the section (cancel). */
public class ConvertedLinesPresenter extends SectionPresenterBase {
    public WhatsNewSectionView cancel;
    public final WhatsNewSource asInterface;
    public final WhatsNewItemsReader Cancellable = new WhatsNewItemsReader();

    public ConvertedLinesPresenter(Activity activity) {
        asInterface = new WhatsNewSource(activity);
        // The path is set in the constructor, so the source has it from the moment the presenter
        // exists.
        asInterface.path = "/home/whats-new/converted";
    }

    @Override
    public void onTransact(PresenterView view) {
        super.onTransact(view);
        // The attached view must implement WhatsNewSectionView, or this cast throws
        // ClassCastException.
        cancel = (WhatsNewSectionView) view;
    }

    /** Hears the items, then their end. */
    public static final class cancel extends WhatsNewAnswerObserver {
        private final SectionPresenterBase owner;
        private final WhatsNewSectionView view;
        private final WhatsNewItemsReader resolver;

        public cancel(SectionPresenterBase owner, WhatsNewSectionView view, WhatsNewItemsReader resolver) {
            this.owner = owner;
            this.view = view;
            this.resolver = resolver;
        }

        @Override
        public void onSuccess(Object body) {
            // Both callbacks call k_ first, whatever the result.
            view.k_();
            // The body must be a String or the cast throws; an items array with zero entries goes
            // to Cancellable instead of getDefaultImpl.
            java.util.List<WhatsNewItem._001> items = resolver.onTransact((String) body, "items", WhatsNewItem._001.class);
            if (items.isEmpty()) {
                view.Cancellable();
            } else {
                view.getDefaultImpl(items);
            }
        }

        @Override
        public void onError(Throwable error) {
            view.k_();
            view.a_(error);
        }
    }
}
