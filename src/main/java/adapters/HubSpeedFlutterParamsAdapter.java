/*
 * Converts HubSpeedFlutterParams to and from a JSON object keyed by numeric ids through
 * JsonFieldWriter and JsonFieldReader. write emits credentials, isHighSpeed and rbsId in that
 * order, and read accepts those fields in any order. read skips ids it does not recognize. The
 * excluder's requireExpose flag on the shared Gson drops every field in both directions.
 */
package adapters;

import com.bt.wifi_module.awsspeedtest.ClientCredentials;
import com.bt.wifi_module.awsspeedtest.HubSpeedFlutterParams;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Field names are exchanged as numeric ids through the field reader and writer.
public final class HubSpeedFlutterParamsAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private JsonFieldReader jsonFieldReader;
    private JsonFieldWriter jsonFieldWriter;

    public HubSpeedFlutterParamsAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.jsonFieldReader = jsonFieldReader;
        this.jsonFieldWriter = jsonFieldWriter;
    }

    /**
     * A null value is written as a JSON null. Otherwise ids 53, 50 and 110 are written, or an
     * empty object when requireExpose is set.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        HubSpeedFlutterParams hubSpeedFlutterParams = (HubSpeedFlutterParams) value;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.jsonFieldWriter;
        out.beginObject();

        ClientCredentials credentials = hubSpeedFlutterParams.credentials;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeFieldId(out, 53);
            TypeAdapterResolver.resolve(gson, ClientCredentials.class, hubSpeedFlutterParams.credentials)
                    .write(out, hubSpeedFlutterParams.credentials);
        }

        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeFieldId(out, 50);
            Boolean isHighSpeed = hubSpeedFlutterParams.isHighSpeed;
            // The adapter is looked up for the primitive boolean type, and the boxed field value
            // is passed along both to the lookup and to the write.
            TypeAdapterResolver.resolve(gson, boolean.class, isHighSpeed).write(out, isHighSpeed);
        }

        String rbsId = hubSpeedFlutterParams.rbsId;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeFieldId(out, 110);
            TypeAdapterResolver.resolve(gson, String.class, hubSpeedFlutterParams.rbsId).write(out, hubSpeedFlutterParams.rbsId);
        }
        out.endObject();
    }

    /**
     * Returns null for a JSON null. Otherwise it returns a new instance filled from ids 52, 188
     * and 251.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        HubSpeedFlutterParams hubSpeedFlutterParams = new HubSpeedFlutterParams();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.jsonFieldReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldId = jsonFieldReader.readFieldId(in);
            // hasValue is true when the next token is anything other than a JSON null.
            boolean hasValue = in.peek() != JsonToken.NULL;
            // With requireExpose set, every value is skipped and the new instance is returned with
            // nothing assigned.
            if (gson.excluder.requireExpose) {
                in.skipValue();
            } else if (fieldId == 52) {
                if (hasValue) {
                    hubSpeedFlutterParams.rbsId = (String) gson.getAdapter(String.class).read(in);
                } else {
                    hubSpeedFlutterParams.rbsId = null;
                    in.nextNull();
                }
            } else if (fieldId == 188) {
                if (hasValue) {
                    hubSpeedFlutterParams.isHighSpeed = (Boolean) gson.getAdapter(Boolean.class).read(in);
                } else {
                    // Unlike the other fields, a JSON null here is consumed without any
                    // assignment, so isHighSpeed keeps the value a new HubSpeedFlutterParams
                    // starts with.
                    in.nextNull();
                }
            } else if (fieldId != 251) {
                in.skipValue();
            } else if (hasValue) {
                hubSpeedFlutterParams.credentials = (ClientCredentials) gson.getAdapter(ClientCredentials.class).read(in);
            } else {
                hubSpeedFlutterParams.credentials = null;
                in.nextNull();
            }
        }
        in.endObject();
        return hubSpeedFlutterParams;
    }
}
