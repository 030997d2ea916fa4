/*
 * Writes the four DateTimeComponents constants as numeric constant ids and maps ids from the field
 * reader back to constants on input. The numbers differ between directions: Time is written as 9
 * but recognised from 147.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.DateTimeComponents;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DateTimeComponentsTypeAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public DateTimeComponentsTypeAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null bypasses the id table and becomes JSON null.
        if (value == null) {
            writer.nullValue();
        } else {
            JsonFieldWriter fieldWriter = this.fieldWriter;
            int constantId;
            if (value == DateTimeComponents.DayOfMonthAndTime) {
                constantId = 146;
            } else if (value == DateTimeComponents.DateAndTime) {
                constantId = 104;
            } else if (value == DateTimeComponents.Time) {
                constantId = 9;
            } else if (value == DateTimeComponents.DayOfWeekAndTime) {
                constantId = 77;
            } else {
                // A constant outside the four listed sends -1, leaving the outcome to
                // writeConstantId.
                constantId = -1;
            }

            fieldWriter.writeConstantId(writer, constantId);
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Nested tests walk the four known ids. For example, 219 passes the 45 and 147 checks,
        // meets the 219 test and returns DateAndTime. Any unlisted id returns null.
        int constantId = this.fieldReader.readConstantId(reader);
        if (constantId != 45) {
            if (constantId != 147) {
                if (constantId != 219) {
                    if (constantId != 260) {
                        return null;
                    } else {
                        return DateTimeComponents.DayOfWeekAndTime;
                    }
                } else {
                    return DateTimeComponents.DateAndTime;
                }
            } else {
                return DateTimeComponents.Time;
            }
        } else {
            return DateTimeComponents.DayOfMonthAndTime;
        }
    }
}
