/*
 * Turns MessageDetails objects into JSON objects and back for Gson, with property names handled as
 * integer indices by a shared field writer and field reader. write emits dataMimeType, dataUri,
 * person, text and timestamp in that order, passing each value to an adapter found by
 * TypeAdapterResolver. The nested PersonDetails therefore takes whatever shape Gson's adapter for
 * that class gives it. read starts from a new MessageDetails and assigns properties as they
 * arrive, in any order. With the Gson excluder's requireExpose flag set, nothing is written and
 * every value read is skipped.
 */
package typeadapters;

import com.dexterous.flutterlocalnotifications.models.MessageDetails;
import com.dexterous.flutterlocalnotifications.models.PersonDetails;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MessageDetailsAdapter extends TypeAdapter implements AdapterMarker {

    /**
     * The constructor stores the Gson instance and both field helpers once; nothing assigns them
     * later, so the adapter keeps no state between calls.
     */
    public MessageDetailsAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.fieldReader = jsonFieldReader;
        this.fieldWriter = jsonFieldWriter;
    }

    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;


    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null becomes JSON null without an object, matching the NULL check at the start of read.
        if (value == null) {
            writer.nullValue();
            return;
        }

        MessageDetails struct = (MessageDetails) value;
        Gson adaptedGson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // property names are written by their index in the shared name table
        boolean useCompactFormat = struct != (Object) struct.dataMimeType && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 162);
            Class<String> localKey = String.class;
            String string = struct.dataMimeType;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, string);
            create.write(writer, string);
        }
        useCompactFormat = struct != (Object) struct.dataUri && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 253);
            Class<String> localKey = String.class;
            String string = struct.dataUri;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, string);
            create.write(writer, string);
        }
        useCompactFormat = struct != (Object) struct.person && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 73);
            Class<PersonDetails> localKey = PersonDetails.class;
            PersonDetails personDetails = struct.person;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, personDetails);
            create.write(writer, personDetails);
        }
        useCompactFormat = struct != (Object) struct.text && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 187);
            Class<String> localKey = String.class;
            String string = struct.text;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, string);
            create.write(writer, string);
        }
        useCompactFormat = struct != (Object) struct.timestamp && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 184);
            Class<Long> localKey = Long.class;
            // timestamp is a boxed Long, so a missing timestamp reaches the adapter as null rather
            // than failing on unboxing.
            Long long1 = struct.timestamp;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, long1);
            create.write(writer, long1);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // The object is created up front, so absent properties keep their constructor values and
        // present ones overwrite them one by one.
        MessageDetails reifiedOperationMarker = new MessageDetails();
        Gson adaptedGson = this.gson;
        JsonFieldReader fieldReader = this.fieldReader;
        reader.beginObject();
        MessageDetails struct = reifiedOperationMarker;
        while (reader.hasNext()) {
            // maps the next property name to its index in the shared name table
            int localNameIdentifier = fieldReader.readFieldIndex(reader);
            boolean nullFlag = reader.peek() != JsonToken.NULL;
            boolean elide = adaptedGson.excluder.requireExpose;
            if (!elide) {
                // Indices 57, 58, 137, 236 and 282 each map to one field. Any other index, and
                // every index while requireExpose is set, reaches skipValue below.
                switch (localNameIdentifier) {
                    case 57:
                        if (nullFlag) {
                            TypeAdapter<String> create = adaptedGson.getAdapter(String.class);
                            struct.text = create.read(reader);
                        } else {
                            // A JSON null is stored as null and consumed, which keeps the reader
                            // aligned on the next name.
                            struct.text = null;
                            reader.nextNull();
                        }
                        continue;
                    case 58:
                        if (nullFlag) {
                            TypeAdapter<String> create = adaptedGson.getAdapter(String.class);
                            struct.dataUri = create.read(reader);
                        } else {
                            struct.dataUri = null;
                            reader.nextNull();
                        }
                        continue;
                    case 137:
                        if (nullFlag) {
                            TypeAdapter<PersonDetails> create = adaptedGson.getAdapter(PersonDetails.class);
                            struct.person = create.read(reader);
                        } else {
                            struct.person = null;
                            reader.nextNull();
                        }
                        continue;
                    case 236:
                        if (nullFlag) {
                            TypeAdapter<Long> create = adaptedGson.getAdapter(Long.class);
                            struct.timestamp = create.read(reader);
                        } else {
                            struct.timestamp = null;
                            reader.nextNull();
                        }
                        continue;
                    case 282:
                        if (nullFlag) {
                            TypeAdapter<String> create = adaptedGson.getAdapter(String.class);
                            struct.dataMimeType = create.read(reader);
                        } else {
                            struct.dataMimeType = null;
                            reader.nextNull();
                        }
                        continue;
                }
            }
            // skipValue discards one whole value, including a nested object or array, so an
            // unknown property never desynchronises the loop.
            reader.skipValue();
        }
        // The object is closed only after hasNext reports no more properties.
        reader.endObject();
        return struct;
    }
}
