package shared;

import android.content.Context;
import android.content.Intent;

/** Opens what was used of a category: its unbilled itemisation, else its billed one. */
public final class ItemisationNavigator {
    private ItemisationNavigator() {
    }

    public static Intent createIntent(Context context, ItemisationParams params) {
        return o.nextStart.newIntent(context, params.unbilledLink != null ? params.unbilledLink : params.billedLink);
    }
}
