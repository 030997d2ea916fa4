package app;

import android.net.Uri;

/** How one side of the gift shows: title, name, picture, data left and its bar. */
public class UserIdentity {
    public CharSequence title;
    public CharSequence userName;
    public Uri avatarUri;
    public CharSequence dataLeftText;
    public int progress;
    public int progressDrawableRes;
}
