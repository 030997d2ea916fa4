package o;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Navigator of one screen: the activity that starts the next screens. */
public class LinkAndHelpNavigator {
    public final Activity onTransact_3;

    public LinkAndHelpNavigator(Activity activity) {
        this.onTransact_3 = activity;
    }

    /** Opens the link (a store page) in the app that takes it. */
    public void cancel(Uri link) {
        onTransact_3.startActivity(new Intent(Intent.ACTION_VIEW, link));
    }

    /** Opens the help index of a pay monthly screen. */
    public void cancel(Multimaps$TransformedEntriesMultimap$3 topic) {
        onTransact_3.startActivity(uk.co.ee.myee.help.view.HelpActivity.createIntent(onTransact_3, new HelpScreenModel(false, topic, LinePaymentType.POSTPAY)));
    }

    /** Opens the app store's page of the given package. */
    public void getDefaultImpl(String packageName) {
        onTransact_3.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
