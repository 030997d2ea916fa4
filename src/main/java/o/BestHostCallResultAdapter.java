/*
 * Converts BestHostCallResult objects to and from JSON whose members are keyed by numeric ids.
 * fieldWriter and fieldReader handle the ids, and the shared Gson supplies an adapter for each
 * member's value. write emits error, isSuccess and url in that order, while read accepts members
 * in any order and skips ids it does not match. When the Gson excluder requires @Expose, write
 * yields an empty object and read skips every member.
 */
package o;

import com.bt.wifi_module.samknowsspeedtest.BestHostCallResult;
import com.bt.wifi_module.samknowsspeedtest.SpeedTestError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class BestHostCallResultAdapter extends TypeAdapter implements AdapterFactory {

  private Gson gson;
  private FieldIdReader fieldReader;
  private FieldIdWriter fieldWriter;

  public BestHostCallResultAdapter(Gson gson, FieldIdReader fieldReader, FieldIdWriter fieldWriter) {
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
    final BestHostCallResult targetObject = (BestHostCallResult) value;
    final Gson gson = this.gson;
    final FieldIdWriter fieldWriter = this.fieldWriter;
    out.beginObject();
    SpeedTestError fieldValue = targetObject.error;
    // The id is written before the value, and the adapter is picked from the field's class plus
    // its current value.
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldId(out, 55);
      TypeAdapter typeAdapter = AdapterResolver.createAdapter(gson, SpeedTestError.class, targetObject.error);
      typeAdapter.write(out, targetObject.error);
    }
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldId(out, 4);
      TypeAdapter typeAdapter2 = AdapterResolver.createAdapter(gson, boolean.class, targetObject.isSuccess);
      typeAdapter2.write(out, targetObject.isSuccess);
    }
    String objectValue = targetObject.url;
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldId(out, 264);
      TypeAdapter typeAdapter3 = AdapterResolver.createAdapter(gson, String.class, targetObject.url);
      typeAdapter3.write(out, targetObject.url);
    }
    out.endObject();
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    BestHostCallResult result = new BestHostCallResult();
    Gson gson = this.gson;
    final FieldIdReader fieldReader = this.fieldReader;
    in.beginObject();
    while (in.hasNext()) {
      final int fieldId = fieldReader.readFieldId(in);
      // Nullness is checked first so that a JSON null is consumed with nextNull rather than handed
      // to a typed adapter.
      boolean notNull = in.peek() != JsonToken.NULL;
      if (!gson.excluder.requireExpose) {
        // Id 33 fills url, 50 fills error and 142 fills isSuccess; any other id, say 7, is skipped
        // and the loop moves on.
        if (fieldId != 33) {
          if (fieldId != 50) {
            if (fieldId != 142) {
              in.skipValue();
              continue;
            }
            if (notNull) {
              result.isSuccess = (Boolean) gson.getAdapter(Boolean.class).read(in);
            } else {
              // A null isSuccess is consumed without assignment, so the field keeps its
              // constructed value.
              in.nextNull();
            }
          } else if (notNull) {
            result.error = (SpeedTestError) gson.getAdapter(SpeedTestError.class).read(in);
          } else {
            result.error = null;
            in.nextNull();
          }
        } else if (notNull) {
          result.url = (String) gson.getAdapter(String.class).read(in);
        } else {
          result.url = null;
          in.nextNull();
        }
      } else {
        in.skipValue();
        continue;
      }
    }
    in.endObject();
    return result;
  }
}
