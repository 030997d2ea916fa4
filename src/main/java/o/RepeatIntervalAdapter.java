/*
 * Maps the RepeatInterval enum to and from a single integer code through the injected
 * JsonFieldWriter and JsonFieldReader, so each constant is stored as one scalar value rather than
 * as an object. Writing and reading use different numbers for the same constant.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.RepeatInterval;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class RepeatIntervalAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public RepeatIntervalAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter writer, Object modelObject) throws IOException {
        if (modelObject == null) {
            writer.nullValue();
        } else {
            // Identity comparison suffices for enum constants; any constant other than the four
            // listed is written as -1.
            this.fieldWriter.writeCode(writer, modelObject == RepeatInterval.Hourly ? 149 : modelObject == RepeatInterval.Daily ? 193 : modelObject == RepeatInterval.Weekly ? 156 : modelObject == RepeatInterval.EveryMinute ? 123 : -1);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) {
        int readCode = this.fieldReader.readCode(reader);
        if (readCode == 8) {
            return RepeatInterval.EveryMinute;
        }
        if (readCode == 43) {
            return RepeatInterval.Weekly;
        }
        if (readCode == 125) {
            return RepeatInterval.Hourly;
        }
        // An unrecognised code yields null instead of an exception; for example, a stored -1 reads
        // back as null.
        if (readCode != 152) {
            return null;
        }
        return RepeatInterval.Daily;
    }
}
