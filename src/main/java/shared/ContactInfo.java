package shared;

import android.net.Uri;

/** A contact found for a number: name and photo. */
public class ContactInfo {
    public final String name;
    public final Uri photoUri;

    public ContactInfo(String name, Uri photoUri) {
        this.name = name;
        this.photoUri = photoUri;
    }
}
