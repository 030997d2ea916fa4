package o;

import android.content.Context;

import common.AvatarImage;

/** The picture of the contact a number belongs to, else the fallback (common.AvatarLoader). */
public class AvatarLoader {
    private final common.AvatarLoader loader;

    public AvatarLoader(Context context) {
        loader = new common.AvatarLoader(context);
    }

    public AvatarImage getAvatar(String number, int fallback) {
        return loader.loadAvatar(number, fallback);
    }
}
