/*
 * Captures the generic type ArrayList of MessageDetails so Gson can deserialize typed lists.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.MessageDetails;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class MessageDetailsListTypeToken extends TypeToken<ArrayList<MessageDetails>> {
}
