/*
 * Looks up a phone number in the contacts provider and returns the matching contact's photo as a
 * drawable. The lookup runs only when the number is non-null and READ_CONTACTS is granted.
 * Otherwise, or when no contact or photo is found, or when the query throws a runtime exception,
 * the fallback drawable resource is returned.
 */
package common;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import java.io.InputStream;

/** The picture of the contact a number belongs to, when contacts may be read; else the fallback. */
public class AvatarLoader {
    private final Context context;

    public AvatarLoader(Context context) {
        this.context = context;
    }

    public AvatarImage loadAvatar(String number, int fallback) {
        if (number != null && ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            // Only the contact id column is requested, and try-with-resources closes the cursor on
            // every path.
            try (Cursor cursor = context.getContentResolver().query(lookup, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // When several contacts share the number, only the first match is used.
                    Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0));
                    InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contact);
                    if (photo != null) {
                        // The number also serves as the drawable's source name.
                        return new AvatarImage(Drawable.createFromStream(photo, number));
                    }
                }
            } catch (RuntimeException ignored) {
                // no contacts provider: the fallback shows
            }
        }
        // Reached on every miss, so a caller always receives an AvatarImage.
        return new AvatarImage(ContextCompat.getDrawable(context, fallback));
    }
}
