package o;

import android.content.Context;
import android.content.Intent;

/** After a pack is cancelled: the home screen again, on top, with the result's request code. */
public final class RemovalCause$2 {
    static final String HOME = "uk.co.ee.myee.sc.ui.SpringboardL2Activity";

    private RemovalCause$2() {
    }

    public static Intent asInterface(Context context, int requestCode) {
        return new Intent().setClassName(context, HOME).putExtra("request_code", requestCode)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
