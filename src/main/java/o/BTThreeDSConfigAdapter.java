/*
 * Converts BTThreeDSConfig objects to and from JSON objects with three members: apiKey, bundleId
 * and a nested directoryServerInfo. It reads and writes the token stream directly rather than
 * reflecting over the class. write emits the members in a fixed order and hands each value to an
 * adapter obtained from AdapterResolver. read takes members in whatever order they arrive and
 * branches on the int that the shared JsonFieldReader returns for each name. Both methods first
 * test Gson's excluder; when it requires an expose annotation, no member is written and every
 * member read is skipped.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import uk.co.ee.three_domain_secure_plugin.models.BTThreeDSConfig;
import uk.co.ee.three_domain_secure_plugin.models.DirectoryServerInfo;

public final class BTThreeDSConfigAdapter extends TypeAdapter implements GeneratedAdapter {

    /**
     * readName yields an int for the next member name and writeName emits a name for an int, but
     * the two numberings differ: apiKey is written under 132 yet matched on read as 38, bundleId
     * is 152 against 88, and directoryServerInfo is 72 against 276.
     */
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;
    private Gson gson;

    public BTThreeDSConfigAdapter(Gson gson, JsonFieldReader reader, JsonFieldWriter writer) {
        this.gson = gson;
        this.fieldReader = reader;
        this.fieldWriter = writer;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null config becomes a JSON null, not an empty object.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        BTThreeDSConfig configuration = (BTThreeDSConfig) obj;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.fieldWriter;
        writer.beginObject();
        String apiKey = configuration.apiKey;
        // When requireExpose is set, this test and the two below all fail, so the output is just
        // {}. A null field value is still passed to the resolved adapter, since nothing here
        // checks for null.
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 132);
            String apiKeyValue = configuration.apiKey;
            AdapterResolver.resolve(gson, String.class, apiKeyValue).write(writer, apiKeyValue);
        }
        String bundleId = configuration.bundleId;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 152);
            String bundleIdValue = configuration.bundleId;
            AdapterResolver.resolve(gson, String.class, bundleIdValue).write(writer, bundleIdValue);
        }
        DirectoryServerInfo directoryServerInfo = configuration.directoryServerInfo;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 72);
            DirectoryServerInfo directoryServerInfo2 = configuration.directoryServerInfo;
            AdapterResolver.resolve(gson, DirectoryServerInfo.class, directoryServerInfo2).write(writer, directoryServerInfo2);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null is consumed before returning null, so the caller's reader ends up
        // positioned after it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Members missing from the input keep whatever the no-arg constructor sets. If a member
        // appears twice, the later value wins because each match overwrites the field.
        BTThreeDSConfig configuration = new BTThreeDSConfig();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = jsonFieldReader.readName(jsonReader);
            // This is peeked before dispatch so that a JSON null can be stored as null and
            // consumed with nextNull, instead of being handed to the String or DirectoryServerInfo
            // adapter.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (!gson.excluder.requireExpose) {
                if (fieldIndex == 38) {
                    if (hasValue) {
                        configuration.apiKey = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        configuration.apiKey = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 88) {
                    if (hasValue) {
                        configuration.bundleId = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        configuration.bundleId = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex != 276) {
                    jsonReader.skipValue();
                } else if (hasValue) {
                    configuration.directoryServerInfo = (DirectoryServerInfo) gson.getAdapter(DirectoryServerInfo.class).read(jsonReader);
                } else {
                    configuration.directoryServerInfo = null;
                    jsonReader.nextNull();
                }
            } else {
                // With requireExpose set, every value is skipped, and the result is a fresh config
                // that still has its constructor defaults.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return configuration;
    }
}
