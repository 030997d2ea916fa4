/*
 * Reads the next property name or enum value as an integer code that the adapters compare with
 * fixed constants.
 */
package o;

import com.google.gson.stream.JsonReader;

public interface JsonFieldReader {
    int readCode(JsonReader jsonReader);

    int readName(JsonReader jsonReader);
}
