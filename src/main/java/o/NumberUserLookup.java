/*
 * Looks up the number in the contacts when permission to read them is granted, and returns that
 * contact's name with its photo, or the default picture. Otherwise it returns the formatted number
 * with the default picture. The picture is either a Uri or a drawable id, and the picture binder
 * tells them apart by type.
 */
package o;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

/** Finds the user of a number: the contact with that number (when allowed to read them), else the number itself. */
public class NumberUserLookup {
    private final Context context;

    public NumberUserLookup(Context context) {
        this.context = context;
    }

    public NumberUser cancel(String msisdn, int defaultPicture) {
        // The permission is checked on every call. A null number skips the lookup entirely.
        if (msisdn != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // Uri.encode escapes characters such as a leading + so the number fits into the lookup
            // path.
            Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(msisdn));
            // Try-with-resources closes the cursor. Only two columns are asked for, and they are
            // read by index: 0 is the name, 1 is the photo.
            try (Cursor cursor = context.getContentResolver().query(lookup,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null)) {
                // A null cursor or no rows drops through to the number fallback. When several
                // contacts match, only the first is used.
                if (cursor != null && cursor.moveToFirst()) {
                    String photo = cursor.getString(1);
                    // With no photo, the default drawable id is boxed as an Integer, which the
                    // picture binder casts back to set the image.
                    return new NumberUser(cursor.getString(0), photo == null ? (Object) defaultPicture : Uri.parse(photo));
                }
            }
        }
        // Fallback: a null number gives an empty name. Otherwise the number is normalized, then
        // formatted, and used as the name alongside the default picture.
        return new NumberUser(msisdn == null ? "" : shared.PhoneNumberFormatter.format(shared.PhoneNumberFormatter.normalize(msisdn)).toString(), defaultPicture);
    }
}
