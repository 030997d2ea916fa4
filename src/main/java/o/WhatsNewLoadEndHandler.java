package o;

import android.view.View;

import uk.co.ee.myee.R;
import uk.co.ee.myee.whatsnew.WhatsNewFragment;

/**
 * A what's new section's end of loading: with no source answered it shows the error (refresh may
 * retry), otherwise the items, hiding see more when there are none.
 */
public final class WhatsNewLoadEndHandler {
    private final WhatsNewFragment fragment;
    private final WhatsNewSectionConfig.getDefaultImpl content;

    public WhatsNewLoadEndHandler(WhatsNewFragment fragment, WhatsNewSectionConfig.getDefaultImpl content) {
        this.fragment = fragment;
        this.content = content;
    }

    void onTransact(int answered, int failed) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.contentStateLayout.Cancellable_3.setVisibility(View.GONE);
        fragment.contentStateLayout.cancel(View.VISIBLE);
        if (answered == 0 && failed > 0) {
            fragment.cancel(new WhatsNewSectionConfig.cancel(R.string.whatsNew_error, true));
            return;
        }
        fragment.errorMessageView.setVisibility(View.GONE);
        fragment.refreshView.setVisibility(View.GONE);
        fragment.recycler.setVisibility(View.VISIBLE);
        if (fragment.asInterface.getItemCount() == 0) {
            fragment.seeMoreView.setVisibility(View.GONE);
        }
    }
}
