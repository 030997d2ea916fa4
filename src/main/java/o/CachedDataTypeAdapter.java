/*
 * Converts CachedData to and from a JSON object holding two members, a CertificateInfo array and a
 * Date. Writing emits keys through numeric ids given to fieldWriter, and reading maps each
 * incoming key to an id with fieldReader and switches on it. When Gson's excluder has
 * requireExpose set, both directions drop every field, so the output is an empty object and the
 * input yields a default CachedData.
 */
package o;

import com.external.wultra.model.CachedData;
import com.external.wultra.model.CertificateInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public final class CachedDataTypeAdapter extends TypeAdapter implements AdapterContract {
  private Gson gson;
  private FieldNameReader fieldReader;
  private FieldNameWriter fieldWriter;

  public CachedDataTypeAdapter(Gson gson, FieldNameReader fieldReader, FieldNameWriter fieldWriter) {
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
    CachedData src = (CachedData) value;
    Gson gson = this.gson;
    FieldNameWriter fieldWriter = this.fieldWriter;
    out.beginObject();
    // Certificates are written whenever requireExpose is off, including when the array is null.
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 174);
      AdapterResolver.resolve(gson, CertificateInfo[].class, src.certificates).write(out, src.certificates);
    }
    if ((Object) src != src.nextUpdate && !gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 130);
      AdapterResolver.resolve(gson, Date.class, src.nextUpdate).write(out, src.nextUpdate);
    }
    out.endObject();
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    CachedData dst = new CachedData();
    Gson gson = this.gson;
    FieldNameReader fieldReader = this.fieldReader;
    in.beginObject();
    while (in.hasNext()) {
      int _field = fieldReader.readFieldId(in);
      // Nullness is captured before the skip check so each case can consume a JSON null with
      // nextNull instead of handing it to a type adapter.
      boolean _isNull = in.peek() == JsonToken.NULL;
      if (gson.excluder.requireExpose) {
        in.skipValue();
        continue;
      }
      // Case labels are the ids fieldReader returns, not the numbers given to writeFieldName. An
      // unknown id skips its value, and a repeated key overwrites the earlier value.
      switch (_field) {
        case 198: {
          if (_isNull) {
            dst.nextUpdate = null;
            in.nextNull();
            break;
          }
          dst.nextUpdate = gson.getAdapter(Date.class).read(in);
          break;
        }
        case 196: {
          if (_isNull) {
            dst.certificates = null;
            in.nextNull();
            break;
          }
          dst.certificates = gson.getAdapter(CertificateInfo[].class).read(in);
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
