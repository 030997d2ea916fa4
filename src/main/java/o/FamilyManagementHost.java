package o;

/**
 * The host that opens family management (from settings); the home screen also opens another screen and current
 * usage for its tabs (a host that has no such routes does nothing).
 */
public interface FamilyManagementHost {
    void cancel(boolean fromSettings);

    default void onTransact(shared.Screen screen, boolean suppressAutoNav) {
    }

    default void getDefaultImpl(boolean suppressAutoNav) {
    }
}
