/*
 * Converts DirectoryServerInfo objects to and from JSON objects with four string members: CA, RID,
 * cardType and publicKey. write opens an object, emits each member under a name produced by the
 * shared JsonFieldWriter, and passes the value to an adapter from AdapterResolver. read builds an
 * empty DirectoryServerInfo and fills it member by member, dispatching on the int that
 * JsonFieldReader returns for each name. Both directions are gated on Gson's excluder: when
 * requireExpose is set, nothing is written and everything read is skipped.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import uk.co.ee.three_domain_secure_plugin.models.DirectoryServerInfo;

public final class DirectoryServerInfoAdapter extends TypeAdapter implements GeneratedAdapter {

    /**
     * The write and read numberings for a member are not the same. CA is written as 262 but
     * recognised on read as 53, RID is 200 against 217, cardType is 284 against 193, and publicKey
     * is 244 against 228.
     */
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;
    private Gson gson;

    public DirectoryServerInfoAdapter(Gson gson, JsonFieldReader reader, JsonFieldWriter writer) {
        this.gson = gson;
        this.fieldReader = reader;
        this.fieldWriter = writer;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null argument is written as a JSON null instead of an object.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        DirectoryServerInfo serverInfo = (DirectoryServerInfo) obj;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.fieldWriter;
        writer.beginObject();
        String ca = serverInfo.CA;
        // The output order is fixed as CA, RID, cardType, publicKey. If requireExpose is true, all
        // four tests fail and the result is {}.
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 262);
            String caValue = serverInfo.CA;
            // A null CA is still handed to the resolved String adapter; no null check is made here
            // or for the other three fields.
            AdapterResolver.resolve(gson, String.class, caValue).write(writer, caValue);
        }
        String rid = serverInfo.RID;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 200);
            String ridValue = serverInfo.RID;
            AdapterResolver.resolve(gson, String.class, ridValue).write(writer, ridValue);
        }
        String cardType = serverInfo.cardType;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 284);
            String cardTypeValue = serverInfo.cardType;
            AdapterResolver.resolve(gson, String.class, cardTypeValue).write(writer, cardTypeValue);
        }
        String publicKey = serverInfo.publicKey;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 244);
            String publicKeyValue = serverInfo.publicKey;
            AdapterResolver.resolve(gson, String.class, publicKeyValue).write(writer, publicKeyValue);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A leading JSON null is consumed, and read returns null without building an object.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DirectoryServerInfo serverInfo = new DirectoryServerInfo();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = jsonFieldReader.readName(jsonReader);
            // The null test happens before dispatch. For example, a member with index 217 and
            // value null sets RID to null and consumes the token with nextNull, without calling
            // the String adapter.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (!gson.excluder.requireExpose) {
                if (fieldIndex == 53) {
                    if (hasValue) {
                        serverInfo.CA = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        serverInfo.CA = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 193) {
                    if (hasValue) {
                        serverInfo.cardType = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        serverInfo.cardType = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 217) {
                    if (hasValue) {
                        serverInfo.RID = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        serverInfo.RID = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex != 228) {
                    jsonReader.skipValue();
                } else if (hasValue) {
                    serverInfo.publicKey = (String) gson.getAdapter(String.class).read(jsonReader);
                } else {
                    serverInfo.publicKey = null;
                    jsonReader.nextNull();
                }
            } else {
                // With requireExpose set, every member is skipped, leaving a DirectoryServerInfo
                // that holds only its constructor defaults.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return serverInfo;
    }
}
