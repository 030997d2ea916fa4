/*
 * Gives Gson the full ArrayList of String type through TypeToken subclassing.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
