/*
 * Resolves a phone number to a displayable picture address. The contact's photo URI is used when
 * contacts can be read and the contact has a photo; otherwise the address points at a drawable of
 * this app.
 */
package common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

/** The address of the picture of the contact a number belongs to, else of the fallback drawable. */
public class ImageProvider {
    /** A picture's address. */
    public static final class Avatar {
        public final String url;

        Avatar(String url) {
            this.url = url;
        }
    }

    private final Context context;

    public ImageProvider(Context context) {
        this.context = context;
    }

    public Avatar getAvatar(String number, int fallback) {
        // A null number or a missing READ_CONTACTS grant skips the query, which would otherwise
        // fail without the permission.
        if (number != null && ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // Uri.encode escapes characters such as spaces and plus signs, so the number stays one
            // path segment of the lookup URI.
            Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            try (Cursor cursor = context.getContentResolver().query(lookup, new String[]{ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null)) {
                // Only the first matching contact counts; a match without a photo falls through to
                // the fallback.
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return new Avatar(cursor.getString(0));
                }
            } catch (RuntimeException ignored) {
                // no contacts provider: the fallback shows
            }
        }
        return new Avatar(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + fallback);
    }
}
