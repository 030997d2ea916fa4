/*
 * Converts ChallengeData to and from a JSON object holding its single acsSignedContent string. The
 * field name is carried as a numeric id, by JsonFieldWriter on output and by JsonFieldReader on
 * input. The string itself goes through Gson's String adapter in both directions. When the Gson
 * excluder requires @Expose, the object is written empty and every member is skipped on reading.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import uk.co.ee.three_domain_secure_plugin.models.ChallengeData;

public final class ChallengeDataTypeAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public ChallengeDataTypeAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            ChallengeData data = (ChallengeData)value;
            Gson gson = this.gson;
            JsonFieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            value = data.acsSignedContent;
            // The name is written as id 34, while read recognises the same field by id 12.
            if (!gson.excluder.requireExpose) {
                fieldWriter.writeName(writer, 34);
                TypeAdapterResolver.adapterFor(gson, String.class, data.acsSignedContent).write(writer, data.acsSignedContent);
            }

            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A top-level JSON null yields null instead of a ChallengeData.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            ChallengeData data = new ChallengeData();
            Gson gson = this.gson;
            JsonFieldReader fieldReader = this.fieldReader;
            reader.beginObject();

            while(reader.hasNext()) {
                // numeric id standing for the JSON field name
                int fieldId = fieldReader.readName(reader);
                boolean notNull;
                if (reader.peek() != JsonToken.NULL) {
                    notNull = true;
                } else {
                    notNull = false;
                }

                // Any id other than 12, and every id under requireExpose, is skipped. Unknown
                // members therefore do not fail the read and leave acsSignedContent at its
                // constructed value.
                if (!gson.excluder.requireExpose && fieldId == 12) {
                    if (notNull) {
                        data.acsSignedContent = (String)gson.getAdapter(String.class).read(reader);
                    } else {
                        data.acsSignedContent = null;
                        reader.nextNull();
                    }
                } else {
                    reader.skipValue();
                }
            }

            // endObject runs only after hasNext turns false, so every member, known or not, has
            // been consumed by then.
            reader.endObject();
            return data;
        }
    }
}
