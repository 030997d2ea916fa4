/*
 * Captures List<NotificationAction.NotificationActionInput> as a runtime type so Gson can resolve
 * its adapter.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.NotificationAction;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class NotificationActionInputListTypeToken extends TypeToken<List<NotificationAction.NotificationActionInput>> {
}
