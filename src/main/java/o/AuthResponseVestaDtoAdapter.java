/*
 * Converts AuthResponseVestaDto, a model of four String fields, to and from JSON as a Gson
 * TypeAdapter, with property names exchanged as integer codes through the injected JsonFieldWriter
 * and JsonFieldReader. write emits the fields in a fixed order and picks each value's adapter
 * through TypeAdapterResolver. read fills a new model from the codes it recognises and skips the
 * rest. Both directions go through the shared Gson excluder, and when @Expose is required nothing
 * is written or read.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import uk.co.ee.three_domain_secure_plugin.models.AuthResponseVestaDto;

public final class AuthResponseVestaDtoAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public AuthResponseVestaDtoAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter writer, Object modelObject) throws IOException {
        if (modelObject == null) {
            writer.nullValue();
            return;
        }
        AuthResponseVestaDto model = (AuthResponseVestaDto) modelObject;
        Gson gson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        String acsReferenceNumber = model.acsReferenceNumber;
        // Each of the four fields sits behind the same excluder check, so in @Expose mode the
        // output is {}.
        if (!gson.excluder.requireExpose) {
            // Output order and codes are acsReferenceNumber 178, acsSignedContent 34, acsTransID
            // 167, threeDSServerTransID 71, none of which matches the code read looks for.
            fieldWriter.writeName(writer, 178);
            Class<String> fieldClass = String.class;
            String acsReferenceNumberValue = model.acsReferenceNumber;
            // A String value's runtime class equals the declared class, so the resolver returns
            // the String adapter in one lookup; a null value is handed to that adapter as well.
            TypeAdapterResolver.resolve(gson, fieldClass, acsReferenceNumberValue).write(writer, acsReferenceNumberValue);
        }
        String acsSignedContent = model.acsSignedContent;
        if (!gson.excluder.requireExpose) {
            fieldWriter.writeName(writer, 34);
            Class<String> fieldClass = String.class;
            String acsSignedContentValue = model.acsSignedContent;
            TypeAdapterResolver.resolve(gson, fieldClass, acsSignedContentValue).write(writer, acsSignedContentValue);
        }
        String acsTransID = model.acsTransID;
        if (!gson.excluder.requireExpose) {
            fieldWriter.writeName(writer, 167);
            Class<String> fieldClass = String.class;
            String acsTransIDValue = model.acsTransID;
            TypeAdapterResolver.resolve(gson, fieldClass, acsTransIDValue).write(writer, acsTransIDValue);
        }
        String threeDSServerTransID = model.threeDSServerTransID;
        if (!gson.excluder.requireExpose) {
            fieldWriter.writeName(writer, 71);
            Class<String> fieldClass = String.class;
            String threeDSServerTransIDValue = model.threeDSServerTransID;
            TypeAdapterResolver.resolve(gson, fieldClass, threeDSServerTransIDValue).write(writer, threeDSServerTransIDValue);
        }
        writer.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        AuthResponseVestaDto model = new AuthResponseVestaDto();
        Gson gson = this.gson;
        JsonFieldReader fieldReader = this.fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // Field names arrive as numeric codes
            int readName = fieldReader.readName(reader);
            // Decided before dispatch so that a null can be consumed with nextNull instead of
            // being passed to the String adapter.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (!gson.excluder.requireExpose) {
                // Codes 12, 39, 159 and 163 map to acsSignedContent, acsTransID,
                // threeDSServerTransID and acsReferenceNumber; a code matching none of them leaves
                // every branch and reaches skipValue.
                if (readName != 12) {
                    if (readName != 39) {
                        if (readName != 159) {
                            if (readName == 163) {
                                if (hasValue) {
                                    model.acsReferenceNumber = (String) gson.getAdapter(String.class).read(reader);
                                } else {
                                    model.acsReferenceNumber = null;
                                    reader.nextNull();
                                }
                                continue;
                            }
                        } else if (hasValue) {
                            model.threeDSServerTransID = (String) gson.getAdapter(String.class).read(reader);
                            continue;
                        } else {
                            // For example, a property coded 159 holding null lands here, clears
                            // threeDSServerTransID and consumes the null token, so the loop
                            // resumes at the next name.
                            model.threeDSServerTransID = null;
                            reader.nextNull();
                            continue;
                        }
                    } else if (hasValue) {
                        model.acsTransID = (String) gson.getAdapter(String.class).read(reader);
                        continue;
                    } else {
                        model.acsTransID = null;
                        reader.nextNull();
                        continue;
                    }
                } else if (hasValue) {
                    model.acsSignedContent = (String) gson.getAdapter(String.class).read(reader);
                    continue;
                } else {
                    model.acsSignedContent = null;
                    reader.nextNull();
                    continue;
                }
            }
            // Consumes the value of unknown or @Expose-excluded properties, so the reader stays
            // positioned on the next name.
            reader.skipValue();
        }
        reader.endObject();
        // Properties absent from the JSON leave their fields at the constructor's values.
        return model;
    }
}
