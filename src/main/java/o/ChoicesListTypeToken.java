/*
 * Captures List<String> as a runtime type for the choices list adapter.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChoicesListTypeToken extends TypeToken<List<String>> {
}
