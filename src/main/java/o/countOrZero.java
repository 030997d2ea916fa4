package o;

/** Events reported to the app's event tracker. */
public enum countOrZero {
    EVENT_ADDON_ADD_SUCCESS
}
