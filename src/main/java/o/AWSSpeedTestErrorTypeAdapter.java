/*
 * Converts AWSSpeedTestError objects to and from JSON objects through Gson's streaming API,
 * without reflection. write turns a null object into a JSON null and otherwise emits an object
 * with the code and description values. read builds a fresh instance field by field and skips
 * anything it does not match. Field names never appear as text here: they pass through the
 * injected JsonFieldWriter and JsonFieldReader as numeric ids. Both directions handle fields only
 * while the Gson excluder's requireExpose flag is off.
 */
package o;

import com.bt.wifi_module.awsspeedtest.AWSSpeedTestError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AWSSpeedTestErrorTypeAdapter extends TypeAdapter implements JsonAdapter {
    /**
     * Supplies the excluder flag that gates every field, plus the adapters for the field values in
     * both directions.
     */
    private Gson gson;
    private JsonFieldReader jsonFieldReader;
    private JsonFieldWriter jsonFieldWriter;

    /**
     * The registry hands every adapter it builds the same shared reader and writer instances, so
     * any state they hold is shared across adapters.
     */
    public AWSSpeedTestErrorTypeAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.jsonFieldReader = jsonFieldReader;
        this.jsonFieldWriter = jsonFieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        AWSSpeedTestError value = (AWSSpeedTestError) object;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.jsonFieldWriter;
        jsonWriter.beginObject();
        // When requireExpose is on, neither block runs and the output is an empty JSON object.
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(jsonWriter, 232);
            Class<Integer> cls = int.class;
            Integer integer = value.code;
            // The value is boxed before writing, so the resolved adapter receives an Integer even
            // though int.class is the declared type.
            TypeAdapterResolver.resolveAdapter(gson, cls, integer).write(jsonWriter, integer);
        }
        String currentDescription = value.description;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(jsonWriter, 80);
            Class<String> cls2 = String.class;
            String description = value.description;
            TypeAdapterResolver.resolveAdapter(gson, cls2, description).write(jsonWriter, description);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        AWSSpeedTestError speedTestError = new AWSSpeedTestError();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.jsonFieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = jsonFieldReader.readName(jsonReader);
            // Peeking here, before the value is consumed, lets a JSON null be taken with nextNull
            // instead of being handed to an adapter.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (!gson.excluder.requireExpose) {
                if (readFieldId == 199) {
                    if (hasValue) {
                        speedTestError.description = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        speedTestError.description = null;
                        jsonReader.nextNull();
                    }
                    continue;
                }
                if (readFieldId == 286) {
                    if (hasValue) {
                        speedTestError.code = ((Integer) gson.getAdapter(Integer.class).read(jsonReader)).intValue();
                    } else {
                        // Unlike description, a null code leaves the field at the value the new
                        // instance already holds.
                        jsonReader.nextNull();
                    }
                    continue;
                }
            }
            // Unknown or excluded field
            jsonReader.skipValue();
        }
        // endObject only succeeds once every member is consumed, which the skipValue fallback
        // ensures for ids that match no field or when requireExpose is on.
        jsonReader.endObject();
        return speedTestError;
    }
}
