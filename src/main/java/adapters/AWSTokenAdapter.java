/*
 * Converts AWSToken objects to and from a JSON object whose keys are numeric ids rather than
 * literal names, with JsonFieldWriter writing the ids and JsonFieldReader reading them. write
 * emits credentials, customerAtHome, expiration and hubSupported in that order. Each value is
 * serialized by the adapter that TypeAdapterResolver picks for its declared type and its runtime
 * value. read builds a new AWSToken and fills each recognized id it meets, in any order. Both
 * directions check the excluder of the shared Gson instance, and when that excluder requires
 * exposure, every field is left out.
 */
package adapters;

import com.bt.wifi_module.awsspeedtest.AWSToken;
import com.bt.wifi_module.awsspeedtest.ClientCredentials;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Field names are exchanged as numeric ids through the field reader and writer.
public final class AWSTokenAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    /**
     * Supplies the excluder flag and the per-type adapters used for nested values in both
     * directions.
     */
    private Gson gson;
    private JsonFieldReader jsonFieldReader;
    private JsonFieldWriter jsonFieldWriter;

    public AWSTokenAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.jsonFieldReader = jsonFieldReader;
        this.jsonFieldWriter = jsonFieldWriter;
    }

    /**
     * A null token is written as a JSON null. Otherwise its fields are written under ids 53, 248,
     * 252 and 87, so with requireExpose set the result is an empty object {}.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        AWSToken awsToken = (AWSToken) value;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.jsonFieldWriter;
        out.beginObject();
        ClientCredentials credentials = awsToken.credentials;
        // The same requireExpose flag guards each field separately, so either all four fields are
        // written or none are.
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeFieldId(out, 53);
            TypeAdapterResolver.resolve(gson, ClientCredentials.class, awsToken.credentials)
                    .write(out, awsToken.credentials);
        }

        Boolean customerAtHome = awsToken.customerAtHome;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeFieldId(out, 248);
            TypeAdapterResolver.resolve(gson, Boolean.class, awsToken.customerAtHome)
                    .write(out, awsToken.customerAtHome);
        }

        String expiration = awsToken.expiration;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeFieldId(out, 252);
            TypeAdapterResolver.resolve(gson, String.class, awsToken.expiration)
                    .write(out, awsToken.expiration);
        }

        Boolean hubSupported = awsToken.hubSupported;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeFieldId(out, 87);
            TypeAdapterResolver.resolve(gson, Boolean.class, awsToken.hubSupported)
                    .write(out, awsToken.hubSupported);
        }

        out.endObject();
    }

    /**
     * Returns null for a JSON null. For an object, any field missing from the input keeps the
     * value a new AWSToken starts with.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        AWSToken awsToken = new AWSToken();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.jsonFieldReader;
        in.beginObject();

        while (in.hasNext()) {
            int fieldId = jsonFieldReader.readFieldId(in);
            // isPeekNull is true when the next value is not a JSON null. The true branches below
            // read a real value, and the false branches store null and consume the null token so
            // the loop can move on.
            boolean isPeekNull = in.peek() != JsonToken.NULL;

            // With requireExpose set, every value is skipped whatever its id, so the result is an
            // AWSToken with nothing assigned.
            if (gson.excluder.requireExpose) {
                in.skipValue();
            } else if (fieldId == 103) {
                if (isPeekNull) {
                    awsToken.expiration = (String) gson.getAdapter(String.class).read(in);
                } else {
                    awsToken.expiration = null;
                    in.nextNull();
                }

            } else if (fieldId == 109) {
                if (isPeekNull) {
                    awsToken.hubSupported = (Boolean) gson.getAdapter(Boolean.class).read(in);
                } else {
                    awsToken.hubSupported = null;
                    in.nextNull();
                }
            } else if (fieldId == 215) {
                if (isPeekNull) {
                    awsToken.customerAtHome = (Boolean) gson.getAdapter(Boolean.class).read(in);
                } else {
                    awsToken.customerAtHome = null;
                    in.nextNull();
                }
            } else if (fieldId == 251) {
                if (isPeekNull) {
                    awsToken.credentials = (ClientCredentials) gson.getAdapter(ClientCredentials.class).read(in);
                } else {
                    awsToken.credentials = null;
                    in.nextNull();
                }
            } else {
                // Any id other than 103, 109, 215 and 251 has its value skipped, so unknown keys
                // are passed over instead of causing a failure.
                in.skipValue();
            }
        }

        in.endObject();
        return awsToken;
    }
}
