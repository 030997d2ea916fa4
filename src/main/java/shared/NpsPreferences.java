package shared;

import android.content.Context;
import android.content.SharedPreferences;

import uk.co.ee.myee.BuildConfig;

/** The survey's bookkeeping on the home screen: visits, declined, complete, and the app version they count for. */
public class NpsPreferences {
    public final SharedPreferences prefs;
    public final int currentVersionCode;

    public NpsPreferences(Context context) {
        this.prefs = context.getSharedPreferences("nps", Context.MODE_PRIVATE);
        this.currentVersionCode = BuildConfig.VERSION_CODE;
    }
}
