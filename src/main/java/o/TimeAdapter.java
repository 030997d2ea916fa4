/*
 * Converts Time objects to and from JSON objects with three Integer members: hour, minute and
 * second. write emits them in that order through adapters from AdapterResolver, each under a name
 * from the shared JsonFieldWriter. read matches members in any order by the int that
 * JsonFieldReader returns for each name. Both methods skip all members when Gson's excluder has
 * requireExpose set.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.Time;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TimeAdapter extends TypeAdapter implements GeneratedAdapter {

    /**
     * The written and read numberings differ: hour is written as 24 and read as 86, minute as 236
     * and 201, and second as 224 and 165.
     */
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;
    private Gson gson;

    public TimeAdapter(Gson gson, JsonFieldReader reader, JsonFieldWriter writer) {
        this.gson = gson;
        this.fieldReader = reader;
        this.fieldWriter = writer;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null Time becomes a JSON null.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        Time time = (Time) obj;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.fieldWriter;
        writer.beginObject();
        Integer hour = time.hour;
        // Integer is final and unrelated to Time, so the self-comparison passes for every Time,
        // and only requireExpose can drop the member. The same holds for minute and second.
        if ((Object) time != hour && !gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 24);
            Integer hourValue = time.hour;
            AdapterResolver.resolve(gson, Integer.class, hourValue).write(writer, hourValue);
        }
        Integer minute = time.minute;
        if ((Object) time != minute && !gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 236);
            Integer minuteValue = time.minute;
            AdapterResolver.resolve(gson, Integer.class, minuteValue).write(writer, minuteValue);
        }
        Integer second = time.second;
        if ((Object) time != second && !gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 224);
            Integer secondValue = time.second;
            AdapterResolver.resolve(gson, Integer.class, secondValue).write(writer, secondValue);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A leading JSON null is consumed and returned as null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // For example, input holding only the member with index 86 and value 9 sets hour to 9,
        // while minute and second keep whatever the constructor gave them.
        Time time = new Time();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = jsonFieldReader.readName(jsonReader);
            // A JSON null is caught here, so the field is set to null and the token consumed with
            // nextNull, instead of being read as a number.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (!gson.excluder.requireExpose) {
                if (fieldIndex == 86) {
                    if (hasValue) {
                        time.hour = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                    } else {
                        time.hour = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 165) {
                    if (hasValue) {
                        time.second = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                    } else {
                        time.second = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex != 201) {
                    jsonReader.skipValue();
                } else if (hasValue) {
                    time.minute = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                } else {
                    time.minute = null;
                    jsonReader.nextNull();
                }
            } else {
                // With requireExpose set, each member is skipped, and the Time keeps its
                // constructor defaults.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return time;
    }
}
