/*
 * Converts AwsHubMethodCallResult to and from JSON as a Gson TypeAdapter, using integer name codes
 * from the injected JsonFieldWriter and JsonFieldReader. write emits error and isSuccess and
 * resolves each value's adapter through TypeAdapterResolver. read fills the same two fields from
 * recognised codes and skips the rest. When the shared Gson excluder requires @Expose, neither
 * field is written or read.
 */
package o;

import com.bt.wifi_module.awsspeedtest.AWSSpeedTestError;
import com.bt.wifi_module.awsspeedtest.AwsHubMethodCallResult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AwsHubMethodCallResultAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public AwsHubMethodCallResultAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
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
        AwsHubMethodCallResult model = (AwsHubMethodCallResult) modelObject;
        Gson gson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        AWSSpeedTestError error = model.error;
        if (!gson.excluder.requireExpose) {
            fieldWriter.writeName(writer, 55);
            Class<AWSSpeedTestError> fieldClass = AWSSpeedTestError.class;
            AWSSpeedTestError errorValue = model.error;
            TypeAdapterResolver.resolve(gson, fieldClass, errorValue).write(writer, errorValue);
        }
        // The declared class is boolean.class but the value is a Boolean, so TypeAdapterResolver
        // looks up Boolean.class and returns Gson's Boolean adapter for it.
        if (!gson.excluder.requireExpose) {
            fieldWriter.writeName(writer, 4);
            Class<Boolean> fieldClass = Boolean.TYPE;
            Boolean isSuccessValue = model.isSuccess;
            TypeAdapterResolver.resolve(gson, fieldClass, isSuccessValue).write(writer, isSuccessValue);
        }
        writer.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        AwsHubMethodCallResult model = new AwsHubMethodCallResult();
        Gson gson = this.gson;
        JsonFieldReader fieldReader = this.fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // Field names arrive as numeric codes
            int readName = fieldReader.readName(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (!gson.excluder.requireExpose) {
                // Code 50 fills error and 142 fills isSuccess; other codes drop through to
                // skipValue.
                if (readName != 50) {
                    if (readName == 142) {
                        if (hasValue) {
                            model.isSuccess = gson.getAdapter(Boolean.class).read(reader);
                        } else {
                            // A null isSuccess is consumed but not assigned, so the field keeps
                            // the constructor's value, whereas a null error is set to null
                            // explicitly.
                            reader.nextNull();
                        }
                        continue;
                    }
                } else if (hasValue) {
                    model.error = (AWSSpeedTestError) gson.getAdapter(AWSSpeedTestError.class).read(reader);
                    continue;
                } else {
                    model.error = null;
                    reader.nextNull();
                    continue;
                }
            }
            // Skips unknown or @Expose-excluded values so that the next name can be read.
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }
}
