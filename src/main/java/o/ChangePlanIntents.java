package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.R;

/** The change-plan page for one line (its number as the page's query). */
public final class ChangePlanIntents {
    private ChangePlanIntents() {
    }

    public static Intent asInterface(Context context, String msisdn) {
        Uri page = Uri.parse(context.getString(R.string.paymPlan_changePlan_url)).buildUpon().appendQueryParameter("msisdn", msisdn).build();
        return new Intent(Intent.ACTION_VIEW, page);
    }
}
