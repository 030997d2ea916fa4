package o;

import android.content.Context;

/** The context the phone contacts permission is checked in (cancel). */
public class ContactsPermissionSource {
    public final Context cancel;

    public ContactsPermissionSource(Context context) {
        this.cancel = context;
    }
}
