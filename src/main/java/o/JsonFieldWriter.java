/*
 * Writes a property name or enum value from the integer code an adapter passes in.
 */
package o;

import com.google.gson.stream.JsonWriter;

public interface JsonFieldWriter {
    void writeCode(JsonWriter jsonWriter, int jsonCode);

    void writeName(JsonWriter jsonWriter, int fieldCode);
}
