package o;

import android.content.Context;
import android.content.Intent;

import uk.co.ee.myee.whatsnew.WhatsNewSeeMoreActivity;

/** The see-more screen of a what's new section: all its items in a grid. */
public final class WhatsNewSeeMoreIntent {
    private WhatsNewSeeMoreIntent() {
    }

    public static Intent getDefaultImpl(Context context, WhatsNewSectionConfig.getDefaultImpl content, WhatsNewSectionContext bundleModel) {
        return new Intent(context, WhatsNewSeeMoreActivity.class).putExtra("content", content.name()).putExtra("bundle", bundleModel);
    }
}
