/*
 * Maps AWSExchangeTokenResponse to and from a JSON object with two members, a data token and an
 * error, each handled by the Gson adapters for AWSToken and AWSSpeedTestError. Writing uses
 * fieldWriter ids in a fixed order. Reading walks the object's keys, dispatches on the id
 * fieldReader returns, and leaves any field absent from the input at its constructor default.
 */
package o;

import com.bt.wifi_module.awsspeedtest.AWSExchangeTokenResponse;
import com.bt.wifi_module.awsspeedtest.AWSSpeedTestError;
import com.bt.wifi_module.awsspeedtest.AWSToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ExchangeTokenResponseTypeAdapter extends TypeAdapter implements AdapterContract {
  private Gson gson;
  private FieldNameReader fieldReader;
  private FieldNameWriter fieldWriter;

  public ExchangeTokenResponseTypeAdapter(Gson gson, FieldNameReader fieldReader, FieldNameWriter fieldWriter) {
    this.gson = gson;
    this.fieldReader = fieldReader;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    AWSExchangeTokenResponse src = (AWSExchangeTokenResponse) value;
    Gson gson = this.gson;
    FieldNameWriter fieldWriter = this.fieldWriter;
    out.beginObject();
    // Both data and error are emitted whenever requireExpose is off, even if either one is null.
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 6);
      AdapterResolver.resolve(gson, AWSToken.class, src.data).write(out, src.data);
    }
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 55);
      AdapterResolver.resolve(gson, AWSSpeedTestError.class, src.error).write(out, src.error);
    }
    out.endObject();
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    AWSExchangeTokenResponse dst = new AWSExchangeTokenResponse();
    Gson gson = this.gson;
    FieldNameReader fieldReader = this.fieldReader;
    in.beginObject();
    while (in.hasNext()) {
      // Field names are mapped to numeric ids by the field reader.
      int _field = fieldReader.readFieldId(in);
      boolean _isNull = in.peek() == JsonToken.NULL;
      // With requireExpose set, every value is skipped, so the result is a default-constructed
      // response.
      if (gson.excluder.requireExpose) {
        in.skipValue();
        continue;
      }
      // A key whose id is 247 and whose value is JSON null sets data to null via nextNull without
      // calling the AWSToken adapter. Ids other than 247 and 50 are skipped.
      switch (_field) {
        case 247: {
          if (_isNull) {
            dst.data = null;
            in.nextNull();
            break;
          }
          dst.data = gson.getAdapter(AWSToken.class).read(in);
          break;
        }
        case 50: {
          if (_isNull) {
            dst.error = null;
            in.nextNull();
            break;
          }
          dst.error = gson.getAdapter(AWSSpeedTestError.class).read(in);
          break;
        }
        default: {
          in.skipValue();
        }
      }
    }
    in.endObject();
    return dst;
  }
}
