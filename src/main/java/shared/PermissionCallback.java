package shared;

/** Told whether asked permissions were granted. */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
