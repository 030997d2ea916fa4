package uk.co.ee.myee.billsandpayments;

import android.app.Activity;

import o.AbsSavedState$2;
import o.Synchronized$SynchronizedRandomAccessList;
import o.isSelected;
import uk.co.ee.myee.sc.http.OkHttpApplication;

/** The objects the usage, bills and gifting screens have filled in (OkHttpApplication asks here). */
public final class UsageBillsObjects {
    private UsageBillsObjects() {
    }

    /** An object of the type for the screen, or null when the type isn't one of these screens'. */
    public static Object provide(OkHttpApplication app, Class<?> c, Activity activity) {
        if (c == AbsSavedState$2.class) return new AbsSavedState$2(app.api, app.session);
        if (c == isSelected.class) return new isSelected(app);
        if (c == Synchronized$SynchronizedRandomAccessList.class) return new Synchronized$SynchronizedRandomAccessList(app);
        return null;
    }
}
