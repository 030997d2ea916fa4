/*
 * Maps ScheduleMode constants to and from single integer ids, written with fieldWriter.writeEnumId
 * and read with fieldReader.readEnumId rather than as JSON objects.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.ScheduleMode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class ScheduleModeAdapter extends TypeAdapter implements AdapterFactory {

  private Gson gson;
  private FieldIdReader fieldReader;
  private FieldIdWriter fieldWriter;

  public ScheduleModeAdapter(Gson gson, FieldIdReader fieldReader, FieldIdWriter fieldWriter) {
    this.gson = gson;
    this.fieldReader = fieldReader;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    // -1 remains the id for any constant not matched below; a null value never reaches this point
    // because it is written as JSON null first.
    int surroId = -1;
    if (value == ScheduleMode.inexact) {
      surroId = 125;
    } else if (value == ScheduleMode.exactAllowWhileIdle) {
      surroId = 209;
    } else if (value == ScheduleMode.alarmClock) {
      surroId = 33;
    } else if (value == ScheduleMode.inexactAllowWhileIdle) {
      surroId = 0;
    } else if (value == ScheduleMode.exact) {
      surroId = 5;
    }
    this.fieldWriter.writeEnumId(out, surroId);
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    // Read ids 243, 66, 59, 54 and 32 map to inexact, inexactAllowWhileIdle, alarmClock, exact and
    // exactAllowWhileIdle; any other id, such as -1, returns null.
    int enumId = this.fieldReader.readEnumId(in);
    if (enumId != 32) {
      if (enumId != 54) {
        if (enumId != 59) {
          if (enumId != 66) {
            if (enumId != 243) {
              return null;
            }

            return ScheduleMode.inexact;
          }
          return ScheduleMode.inexactAllowWhileIdle;
        }
        return ScheduleMode.alarmClock;
      }
      return ScheduleMode.exact;
    }
    return ScheduleMode.exactAllowWhileIdle;
  }
}
