/*
 * Runs after the contacts permission request. It looks up the fragment's number in the phone
 * lookup table and hands the name and photo it finds, or null, to the fragment.
 */
package shared;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import uk.co.ee.myee.sc.ui.fragments.currentusage.NoExtraChargesMultiCTNFragment;

/** With the contacts permission, shows the contact of the page's number; else the number. */
public class ContactPermissionCallback {
    private final NoExtraChargesMultiCTNFragment fragment;

    public ContactPermissionCallback(NoExtraChargesMultiCTNFragment fragment) {
        this.fragment = fragment;
    }

    void onResult(boolean granted) {
        ContactInfo contact = null;
        // orNull gives null when the fragment has no number; then no lookup runs and null is
        // shown.
        String number = fragment.msisdn.orNull();
        if (granted && number != null) {
            // The number is URI-encoded so characters such as + or spaces survive being appended
            // to the filter URI.
            Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            // try-with-resources closes the cursor even if reading it throws; columns 0 and 1
            // follow the projection order, name then photo.
            try (Cursor cursor = fragment.requireContext().getContentResolver().query(lookup,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null)) {
                // query may return null or an empty result, and either leaves contact null; only
                // the first match is used.
                if (cursor != null && cursor.moveToFirst()) {
                    String photo = cursor.getString(1);
                    contact = new ContactInfo(cursor.getString(0), photo == null ? null : Uri.parse(photo));
                }
            }
        }
        // The result may arrive after the view is gone, and the fragment is then not asked to show
        // anything.
        if (fragment.getView() != null) {
            fragment.showContact(contact);
        }
    }
}
