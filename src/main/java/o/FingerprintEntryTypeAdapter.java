/*
 * Reads and writes GetFingerprintResponse.Entry as a JSON object with four members: an expiry
 * Date, a name String, and two byte arrays, fingerprint and signature. write emits them through
 * fieldWriter ids and per-type adapters. read maps each key to an id with fieldReader and fills
 * the matching field, so byte arrays and dates take whatever form Gson's adapters for byte[] and
 * Date use. A requireExpose excluder empties both directions.
 */
package o;

import com.external.wultra.model.GetFingerprintResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public final class FingerprintEntryTypeAdapter extends TypeAdapter implements AdapterContract {
  private Gson gson;
  private FieldNameReader fieldReader;
  private FieldNameWriter fieldWriter;

  public FingerprintEntryTypeAdapter(Gson gson, FieldNameReader fieldReader, FieldNameWriter fieldWriter) {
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
    GetFingerprintResponse.Entry src = (GetFingerprintResponse.Entry) value;
    Gson gson = this.gson;
    FieldNameWriter fieldWriter = this.fieldWriter;
    out.beginObject();
    // expires has an extra condition in its guard, unlike the three members after it, which are
    // written whenever requireExpose is off, null or not.
    if ((Object) src != src.expires && !gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 37);
      AdapterResolver.resolve(gson, Date.class, src.expires).write(out, src.expires);
    }
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 257);
      AdapterResolver.resolve(gson, byte[].class, src.fingerprint).write(out, src.fingerprint);
    }
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 223);
      AdapterResolver.resolve(gson, String.class, src.name).write(out, src.name);
    }
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 277);
      AdapterResolver.resolve(gson, byte[].class, src.signature).write(out, src.signature);
    }
    out.endObject();
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    GetFingerprintResponse.Entry dst = new GetFingerprintResponse.Entry();
    Gson gson = this.gson;
    FieldNameReader fieldReader = this.fieldReader;
    in.beginObject();
    while (in.hasNext()) {
      int _field = fieldReader.readFieldId(in);
      // A JSON null is detected up front so each case stores null and consumes it with nextNull
      // rather than asking an adapter to parse it.
      boolean _isNull = in.peek() == JsonToken.NULL;
      if (gson.excluder.requireExpose) {
        in.skipValue();
        continue;
      }
      // The read ids 175, 143, 108 and 235 come from fieldReader and differ from the 37, 257, 223
      // and 277 passed to writeFieldName. Keys outside them are skipped, and a repeated key
      // overwrites the earlier value.
      switch (_field) {
        case 175: {
          if (_isNull) {
            dst.name = null;
            in.nextNull();
            break;
          }
          dst.name = gson.getAdapter(String.class).read(in);
          break;
        }
        case 143: {
          if (_isNull) {
            dst.expires = null;
            in.nextNull();
            break;
          }
          dst.expires = gson.getAdapter(Date.class).read(in);
          break;
        }
        case 108: {
          if (_isNull) {
            dst.signature = null;
            in.nextNull();
            break;
          }
          dst.signature = gson.getAdapter(byte[].class).read(in);
          break;
        }
        case 235: {
          if (_isNull) {
            dst.fingerprint = null;
            in.nextNull();
            break;
          }
          dst.fingerprint = gson.getAdapter(byte[].class).read(in);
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
