/*
 * Carries the full List of NotificationAction type to Gson through TypeToken subclassing.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.NotificationAction;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class NotificationActionListTypeToken extends TypeToken<List<NotificationAction>> {
}
