/*
 * Converts TransactionResult objects to and from JSON objects with three string members:
 * acsReferenceNumber, acsTransID and threeDSServerTransID. write emits them in that order through
 * adapters from AdapterResolver, with names produced by the shared JsonFieldWriter. read builds an
 * empty TransactionResult and assigns each member by the int that JsonFieldReader returns for its
 * name, in whatever order they appear. When Gson's excluder has requireExpose set, write produces
 * {} and read skips every member.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import uk.co.ee.three_domain_secure_plugin.models.TransactionResult;

public final class TransactionResultAdapter extends TypeAdapter implements GeneratedAdapter {

    /**
     * Each member has one number for writing and another for reading: acsReferenceNumber 178
     * against 163, acsTransID 167 against 39, and threeDSServerTransID 71 against 159.
     */
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;
    private Gson gson;

    public TransactionResultAdapter(Gson gson, JsonFieldReader reader, JsonFieldWriter writer) {
        this.gson = gson;
        this.fieldReader = reader;
        this.fieldWriter = writer;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null result is written as a JSON null, not as an empty object.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        TransactionResult result = (TransactionResult) obj;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.fieldWriter;
        writer.beginObject();
        String acsReferenceNumber = result.acsReferenceNumber;
        // Only requireExpose can drop a member here. A null string value still goes to the
        // resolved adapter, because this method does no null check.
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 178);
            String acsReferenceNumberValue = result.acsReferenceNumber;
            AdapterResolver.resolve(gson, String.class, acsReferenceNumberValue).write(writer, acsReferenceNumberValue);
        }
        String acsTransID = result.acsTransID;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 167);
            String acsTransIDValue = result.acsTransID;
            AdapterResolver.resolve(gson, String.class, acsTransIDValue).write(writer, acsTransIDValue);
        }
        String threeDSServerTransID = result.threeDSServerTransID;
        if (!gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 71);
            String threeDSServerTransIDValue = result.threeDSServerTransID;
            AdapterResolver.resolve(gson, String.class, threeDSServerTransIDValue).write(writer, threeDSServerTransIDValue);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null is consumed, and no TransactionResult is created.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Members missing from the input keep the constructor's values. A repeated member keeps
        // its last value, since each match reassigns the field.
        TransactionResult transactionResult = new TransactionResult();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = jsonFieldReader.readName(jsonReader);
            // Checked before dispatch, so a JSON null sets the matching field to null and is
            // consumed by nextNull rather than read by the String adapter.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (!gson.excluder.requireExpose) {
                if (fieldIndex == 39) {
                    if (hasValue) {
                        transactionResult.acsTransID = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        transactionResult.acsTransID = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 159) {
                    if (hasValue) {
                        transactionResult.threeDSServerTransID = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        transactionResult.threeDSServerTransID = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex != 163) {
                    jsonReader.skipValue();
                } else if (hasValue) {
                    transactionResult.acsReferenceNumber = (String) gson.getAdapter(String.class).read(jsonReader);
                } else {
                    transactionResult.acsReferenceNumber = null;
                    jsonReader.nextNull();
                }
            } else {
                // With requireExpose set, every member is skipped, and the returned object holds
                // only its constructor values.
                jsonReader.skipValue();
            }
        }
        // The closing brace is consumed so the caller's reader continues after this object.
        jsonReader.endObject();
        return transactionResult;
    }
}
