package o;

/** Events reported to the app's event tracker. */
public enum TrackedAppEvent {
    EVENT_ADDON_ADD_SUCCESS,
    EVENT_ADDON_REMOVED_SUCCESS,
    EVENT_SETTINGS_CONTENT_LOCK_STRICT,
    EVENT_SETTINGS_CONTENT_LOCK_MODERATE,
    EVENT_SETTINGS_CONTENT_LOCK_OFF,
    NO_EVENT
}
