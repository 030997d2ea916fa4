package o;

/** Permissions the screens ask for: AVATAR reads contacts (the number's picture). */
public final class Permissions {
    public static final String AVATAR = android.Manifest.permission.READ_CONTACTS;

    private Permissions() {
    }
}
