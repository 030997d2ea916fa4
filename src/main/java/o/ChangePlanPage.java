/*
 * Builds a VIEW intent for the change-plan page URL read from resources, with no query; the
 * private constructor leaves only the static method.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.R;

/** The change-plan web page. */
public final class ChangePlanPage {
    private ChangePlanPage() {
    }

    public static Intent getDefaultImpl(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.paymPlan_changePlan_url)));
    }
}
