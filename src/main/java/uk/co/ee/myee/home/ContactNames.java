/*
 * Looks up a phone number's display name in the device contacts and wraps it in a ContactName,
 * falling back to a null name whenever the lookup can't run or finds nothing.
 */
package uk.co.ee.myee.home;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import o.ContactName;

/** Finds the name the phone's contacts give a number, when the app may read them (the home tabs' titles use it). */
public class ContactNames {
    private final Context context;

    public ContactNames(Context context) {
        this.context = context;
    }

    /**
     * The name is null when msisdn is null, when READ_CONTACTS has not been granted, or when no
     * contact matches; otherwise it is the first matching row's display name.
     */
    public ContactName getDefaultImpl(String msisdn, int defaultImageRes) {
        String name = null;
        if (msisdn != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(msisdn));
            // ContentResolver.query may return null, which try-with-resources accepts without
            // calling close; a non-null cursor is always closed.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            }
        }
        return new ContactName(name);
    }
}
