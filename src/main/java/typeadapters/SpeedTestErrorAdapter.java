/*
 * Converts SpeedTestError objects to and from JSON for Gson, writing a numeric code and a
 * description and reading them back in any order. Property names go through a shared field writer
 * and field reader as integer indices, and values go through Gson adapters. The Gson excluder's
 * requireExpose flag switches both properties off, giving {} on write and skipped values on read.
 */
package typeadapters;

import com.bt.wifi_module.samknowsspeedtest.SpeedTestError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SpeedTestErrorAdapter extends TypeAdapter implements AdapterMarker {

    public SpeedTestErrorAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.fieldReader = jsonFieldReader;
        this.fieldWriter = jsonFieldWriter;
    }

    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;


    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }

        SpeedTestError struct = (SpeedTestError) value;
        Gson adaptedGson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // property names are written by their index in the shared name table
        boolean useCompactFormat = !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 232);
            // code is a primitive int, so its adapter is resolved for int.class and the boxed
            // value can never be null; unless requireExpose is set, a code is always written.
            Class<Integer> localKey = int.class;
            Integer integer = struct.code;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, integer);
            create.write(writer, integer);
        }
        useCompactFormat = !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 80);
            Class<String> localKey = String.class;
            String string = struct.description;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, string);
            create.write(writer, string);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Properties absent from the JSON keep the values the no-argument constructor sets.
        SpeedTestError reifiedOperationMarker = new SpeedTestError();
        Gson adaptedGson = this.gson;
        JsonFieldReader fieldReader = this.fieldReader;
        reader.beginObject();
        SpeedTestError struct = reifiedOperationMarker;
        while (reader.hasNext()) {
            // maps the next property name to its index in the shared name table
            int localNameIdentifier = fieldReader.readFieldIndex(reader);
            boolean nullFlag = reader.peek() != JsonToken.NULL;
            boolean elide = adaptedGson.excluder.requireExpose;
            if (!elide) {
                switch (localNameIdentifier) {
                    case 199:
                        if (nullFlag) {
                            TypeAdapter<String> create = adaptedGson.getAdapter(String.class);
                            struct.description = create.read(reader);
                        } else {
                            struct.description = null;
                            reader.nextNull();
                        }
                        continue;
                    case 286:
                        if (nullFlag) {
                            TypeAdapter<Integer> create = adaptedGson.getAdapter(Integer.class);
                            // The Integer adapter returns a box that is unboxed into the int
                            // field. nullFlag has already ruled out a JSON null, so the box is not
                            // null at this point.
                            struct.code = create.read(reader).intValue();
                        } else {
                            // An int cannot hold null, so a JSON null for code only consumes the
                            // token and leaves code as it was, whereas description is set to null.
                            reader.nextNull();
                        }
                        continue;
                }
            }
            // Unrecognised indices, meaning anything other than 199 or 286, are skipped whole.
            reader.skipValue();
        }
        reader.endObject();
        return struct;
    }
}
