package uk.co.ee.esim_framework;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEuiccManager;

/**
 * Plays the device's eSIM profile assistant, which Robolectric leaves out: a download of a well-formed
 * activation code succeeds, any other fails, and the result is broadcast to the caller's PendingIntent
 * as the broadcast's result code.
 */
@Implements(EuiccManager.class)
public class LpaShadow extends ShadowEuiccManager {
    public static final List<String> downloaded = new ArrayList<>();

    @Implementation
    protected void downloadSubscription(DownloadableSubscription subscription, boolean switchAfterDownload, PendingIntent callbackIntent) {
        String code = subscription.getEncodedActivationCode();
        boolean ok = code != null && code.matches("LPA:1\\$[^$\\s]+\\$[^$\\s]+");
        if (ok) downloaded.add(code);
        Intent result = shadowOf(callbackIntent).getSavedIntent();
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(result, null, null, null,
                ok ? EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK : EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR, null, null);
    }
}
