package o;

/** Hears how a permission request goes: granted, a rationale to show first, or denied. */
public interface PermissionCallback {
    void onPermissionGranted();

    void onShowRationale();

    void onPermissionDenied();

    void requestPermission();
}
