package shared;

import android.content.Context;
import android.content.Intent;

/**
 * The intent of a contextual help page: picture, title and text. The page that shows it (the help
 * overlay) is only in the old copy of the app (ui/help), so nothing in the build answers it yet.
 */
public final class HelpIntentFactory {
    private HelpIntentFactory() {
    }

    public static Intent create(Context context, int imageRes, String title, String info) {
        return new Intent().setClassName(context, "uk.co.ee.myee.help.view.HelpOverlayActivity")
                .putExtra("help_image", imageRes).putExtra("help_title", title).putExtra("help_content", info);
    }
}
