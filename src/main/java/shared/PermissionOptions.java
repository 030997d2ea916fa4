package shared;

/** How a permission is asked for. */
public enum PermissionOptions {
    DEFAULT
}
