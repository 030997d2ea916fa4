package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * After a pack is cancelled: the home screen again, on top, as it was opened (the person, their account and line), with
 * the result's request code; it loads the line's packs afresh.
 */
public final class PackCancelledHomeIntent {
    static final String HOME = "uk.co.ee.myee.sc.ui.SpringboardL2Activity";

    private PackCancelledHomeIntent() {
    }

    public static Intent asInterface(Context context, int requestCode) {
        return new Intent(((Activity) context).getIntent()).setClassName(context, HOME).putExtra("request_code", requestCode)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
