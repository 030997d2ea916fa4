/*
 * Converts HubSpeedTestConfig objects to and from JSON for Gson, using a field writer and a field
 * reader that turn integer indices into property names and back. write opens an object and emits
 * authToken, hubInfo and udid in that fixed order, and each value goes through an adapter from
 * TypeAdapterResolver. read builds a new config and fills whichever of those properties appear, in
 * any order. Both directions check the Gson excluder's requireExpose flag, so when it is set the
 * output is an empty object and every input value is skipped.
 */
package typeadapters;

import com.bt.wifi_module.awsspeedtest.HubInfo;
import com.bt.wifi_module.awsspeedtest.HubSpeedTestConfig;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class HubSpeedTestConfigAdapter extends TypeAdapter implements AdapterMarker {

    public HubSpeedTestConfigAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.fieldReader = jsonFieldReader;
        this.fieldWriter = jsonFieldWriter;
    }

    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;


    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        // A null config becomes a bare JSON null and no object is opened; read mirrors this by
        // returning null for a NULL token.
        if (object == null) {
            writer.nullValue();
            return;
        }

        HubSpeedTestConfig value = (HubSpeedTestConfig) object;
        Gson adaptedGson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // property names are written by their index in the shared name table
        boolean useCompactFormat = !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 242);
            Class<String> localKey = String.class;
            String string = value.authToken;
            // The resolver receives both the declared class and the current value, so a null
            // authToken still reaches the adapter after its name has been written.
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, string);
            create.write(writer, string);
        }
        useCompactFormat = !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 267);
            Class<HubInfo> localKey = HubInfo.class;
            HubInfo hubInfo = value.hubInfo;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, hubInfo);
            create.write(writer, hubInfo);
        }
        useCompactFormat = !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 144);
            Class<String> localKey = String.class;
            String string = value.udid;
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
        // The config is built before the loop, so any property missing from the JSON keeps
        // whatever value the no-argument constructor gives it.
        HubSpeedTestConfig reifiedOperationMarker = new HubSpeedTestConfig();
        Gson adaptedGson = this.gson;
        JsonFieldReader fieldReader = this.fieldReader;
        reader.beginObject();
        HubSpeedTestConfig struct = reifiedOperationMarker;
        while (reader.hasNext()) {
            // maps the next property name to its index in the shared name table
            int localNameIdentifier = fieldReader.readFieldIndex(reader);
            boolean nullFlag = reader.peek() != JsonToken.NULL;
            boolean elide = adaptedGson.excluder.requireExpose;
            if (!elide) {
                // Any index other than 72, 154 or 241 falls through to skipValue, so unknown
                // properties are dropped instead of failing; a property that appears twice keeps
                // the later value.
                switch (localNameIdentifier) {
                    case 72:
                        if (nullFlag) {
                            TypeAdapter<String> create = adaptedGson.getAdapter(String.class);
                            struct.authToken = create.read(reader);
                        } else {
                            // An explicit JSON null clears the field, and nextNull still has to
                            // consume the token so the next hasNext sees the following name.
                            struct.authToken = null;
                            reader.nextNull();
                        }
                        continue;
                    case 154:
                        if (nullFlag) {
                            TypeAdapter<HubInfo> create = adaptedGson.getAdapter(HubInfo.class);
                            struct.hubInfo = create.read(reader);
                        } else {
                            struct.hubInfo = null;
                            reader.nextNull();
                        }
                        continue;
                    case 241:
                        if (nullFlag) {
                            TypeAdapter<String> create = adaptedGson.getAdapter(String.class);
                            struct.udid = create.read(reader);
                        } else {
                            struct.udid = null;
                            reader.nextNull();
                        }
                        continue;
                }
            }
            reader.skipValue();
        }
        reader.endObject();
        return struct;
    }
}
