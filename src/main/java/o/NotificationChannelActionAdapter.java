/*
 * Maps the two NotificationChannelAction constants to and from a single JSON value through int
 * indices, not through a JSON object. write sends CreateIfNotExists as 42 and Update as 173, and
 * read accepts 128 and 138 for them.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.NotificationChannelAction;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NotificationChannelActionAdapter extends TypeAdapter implements GeneratedAdapter {

    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;
    private Gson gson;

    public NotificationChannelActionAdapter(Gson gson, JsonFieldReader reader, JsonFieldWriter writer) {
        this.gson = gson;
        this.fieldReader = reader;
        this.fieldWriter = writer;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        // Any other non-null value keeps -1, which is still passed to writeValue.
        int valueIndex = -1;
        if (obj == NotificationChannelAction.CreateIfNotExists) {
            valueIndex = 42;
        } else if (obj == NotificationChannelAction.Update) {
            valueIndex = 173;
        }
        this.fieldWriter.writeValue(writer, valueIndex);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        int valueIndex = this.fieldReader.readValue(jsonReader);
        if (valueIndex == 128) {
            return NotificationChannelAction.CreateIfNotExists;
        }
        // Any index other than 128 or 138 yields null, with no exception.
        if (valueIndex != 138) {
            return null;
        }
        return NotificationChannelAction.Update;
    }
}
