/*
 * Converts a GetFingerprintResponse to and from a JSON object that holds only its fingerprints
 * array, with the key exchanged as a numeric id through JsonFieldWriter and JsonFieldReader. The
 * array itself is handled by whichever adapter the shared Gson supplies for
 * GetFingerprintResponse.Entry[]. The excluder's requireExpose flag suppresses the field in both
 * directions.
 */
package adapters;

import com.external.wultra.model.GetFingerprintResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Field names are exchanged as numeric ids through the field reader and writer.
public final class GetFingerprintResponseAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private JsonFieldReader jsonFieldReader;
    private JsonFieldWriter jsonFieldWriter;

    public GetFingerprintResponseAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.jsonFieldReader = jsonFieldReader;
        this.jsonFieldWriter = jsonFieldWriter;
    }

    /**
     * A non-null response becomes an object with the array under id 281. With requireExpose set it
     * becomes the empty object {}.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            GetFingerprintResponse getFingerprintResponse = (GetFingerprintResponse) value;
            Gson gson = this.gson;
            JsonFieldWriter jsonFieldWriter = this.jsonFieldWriter;
            out.beginObject();
            GetFingerprintResponse.Entry[] fingerprints = getFingerprintResponse.fingerprints;
            if (!gson.excluder.requireExpose) {
                jsonFieldWriter.writeFieldId(out, 281);
                // The resolved adapter receives the fingerprints array exactly as the field holds
                // it, null included.
                TypeAdapterResolver.resolve(gson, GetFingerprintResponse.Entry[].class, getFingerprintResponse.fingerprints)
                        .write(out, getFingerprintResponse.fingerprints);
            }
            out.endObject();
        }
    }

    /**
     * Returns null for a JSON null. Otherwise it fills fingerprints only from id 104.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        GetFingerprintResponse getFingerprintResponse = new GetFingerprintResponse();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.jsonFieldReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = jsonFieldReader.readFieldId(in);
            boolean isPeekNull = in.peek() != JsonToken.NULL;
            // A single test covers both exclusion and unknown ids: the value is skipped for any id
            // other than 104, and for every id when requireExpose is set. For example, input with
            // ids 104 and 7 keeps the first value and discards the second.
            if (gson.excluder.requireExpose || fieldId != 104) {
                in.skipValue();
            } else if (isPeekNull) {
                getFingerprintResponse.fingerprints = (GetFingerprintResponse.Entry[]) gson.getAdapter(GetFingerprintResponse.Entry[].class).read(in);
            } else {
                // A JSON null clears fingerprints, and nextNull consumes the token so that hasNext
                // can move on to the next key.
                getFingerprintResponse.fingerprints = null;
                in.nextNull();
            }
        }
        in.endObject();
        return getFingerprintResponse;
    }
}
