/*
 * Builds a view intent for the device management address kept in string resources. The private
 * constructor keeps the class from being instantiated.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import uk.co.ee.myee.R;

/** The device management page, on the web. */
public final class ManageDevicePage {
    private ManageDevicePage() {
    }

    public static Intent asInterface(Context context) {
        // ACTION_VIEW leaves it to the system to choose the app that opens the address.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.global_urls_manageDevice)));
    }
}
