/*
 * Converts ScheduledNotificationRepeatFrequency constants to and from a single numeric value id,
 * using JsonFieldWriter.writeValueId for writing and JsonFieldReader.readValueId for reading.
 */
package adapters;

import com.dexterous.flutterlocalnotifications.models.ScheduledNotificationRepeatFrequency;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Enum constants are exchanged as numeric ids through the field reader and writer.
public final class ScheduledNotificationRepeatFrequencyAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private JsonFieldReader jsonFieldReader;
    private JsonFieldWriter jsonFieldWriter;

    public ScheduledNotificationRepeatFrequencyAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.jsonFieldReader = jsonFieldReader;
        this.jsonFieldWriter = jsonFieldWriter;
    }

    /**
     * A null value is written as a JSON null. Otherwise Daily is written as 193 and Weekly as 156,
     * and any other constant is written as -1.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            int i = -1;
            if (value == ScheduledNotificationRepeatFrequency.Daily) {
                i = 193;
            } else if (value == ScheduledNotificationRepeatFrequency.Weekly) {
                i = 156;
            }
            this.jsonFieldWriter.writeValueId(out, i);
        }
    }

    /**
     * Reading maps 43 to Weekly and 152 to Daily.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        int i = this.jsonFieldReader.readValueId(in);
        if (i == 43) {
            return ScheduledNotificationRepeatFrequency.Weekly;
        }
        // Any id other than 43 and 152 returns null, so an unrecognized id does not throw.
        if (i != 152) {
            return null;
        }
        return ScheduledNotificationRepeatFrequency.Daily;
    }
}
