/*
 * Converts MethodCallResult to and from a JSON object with two members: an error handled by Gson's
 * SpeedTestError adapter, and an isSuccess flag. Field names are numeric ids passed through
 * JsonFieldWriter and JsonFieldReader, with different numbers on each side. Under requireExpose
 * the object is written with no members and every member is skipped when reading.
 */
package o;

import com.bt.wifi_module.samknowsspeedtest.MethodCallResult;
import com.bt.wifi_module.samknowsspeedtest.SpeedTestError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MethodCallResultTypeAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public MethodCallResultTypeAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            MethodCallResult result = (MethodCallResult)value;
            Gson gson = this.gson;
            JsonFieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            value = result.error;
            // error is emitted under id 55 and read from id 50.
            if (!gson.excluder.requireExpose) {
                fieldWriter.writeName(writer, 55);
                TypeAdapterResolver.adapterFor(gson, SpeedTestError.class, result.error).write(writer, result.error);
            }

            // isSuccess is written through the adapter resolved for primitive boolean under id 4.
            // On input, read uses the boxed Boolean adapter under id 142.
            if (!gson.excluder.requireExpose) {
                Boolean isSuccess = result.isSuccess;
                fieldWriter.writeName(writer, 4);
                TypeAdapterResolver.adapterFor(gson, Boolean.TYPE, isSuccess).write(writer, isSuccess);
            }

            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null for the whole object returns null.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            MethodCallResult result = new MethodCallResult();
            Gson gson = this.gson;
            JsonFieldReader fieldReader = this.fieldReader;
            reader.beginObject();

            while(true) {
                while(true) {
                    while(reader.hasNext()) {
                        // numeric id standing for the JSON field name
                        int fieldId = fieldReader.readName(reader);
                        boolean notNull;
                        if (reader.peek() != JsonToken.NULL) {
                            notNull = true;
                        } else {
                            notNull = false;
                        }

                        // With requireExpose off, id 50 reaches the error branch below and 142
                        // reaches isSuccess. Anything else is skipped.
                        if (gson.excluder.requireExpose || fieldId != 50) {
                            if (gson.excluder.requireExpose || fieldId != 142) {
                                reader.skipValue();
                                continue;
                            }

                            if (notNull) {
                                result.isSuccess = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                            } else {
                                // A null isSuccess is consumed but leaves the field as the
                                // constructor set it. error, by contrast, is explicitly set to
                                // null.
                                reader.nextNull();
                            }
                            continue;
                        }

                        if (notNull) {
                            result.error = (SpeedTestError)gson.getAdapter(SpeedTestError.class).read(reader);
                        } else {
                            result.error = null;
                            reader.nextNull();
                        }
                    }

                    // Duplicate members are accepted, and the last one read wins.
                    reader.endObject();
                    return result;
                }
            }
        }
    }
}
