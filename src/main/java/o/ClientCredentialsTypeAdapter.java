/*
 * Serializes and parses the three string credentials of ClientCredentials as one JSON object:
 * access key id, secret access key and session token. write emits all three under ids from
 * fieldWriter in a fixed order. read loops over the keys, maps each to an id via fieldReader, and
 * stores the string in the matching field. Setting requireExpose on Gson's excluder leaves both
 * directions with only the object braces.
 */
package o;

import com.bt.wifi_module.awsspeedtest.ClientCredentials;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ClientCredentialsTypeAdapter extends TypeAdapter implements AdapterContract {
  private Gson gson;
  private FieldNameReader fieldReader;
  private FieldNameWriter fieldWriter;

  public ClientCredentialsTypeAdapter(Gson gson, FieldNameReader fieldReader, FieldNameWriter fieldWriter) {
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
    ClientCredentials src = (ClientCredentials) value;
    Gson gson = this.gson;
    FieldNameWriter fieldWriter = this.fieldWriter;
    out.beginObject();
    // All three keys are written even when a value is null, so the output has three members
    // whenever requireExpose is off.
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 164);
      AdapterResolver.resolve(gson, String.class, src.accessKeyId).write(out, src.accessKeyId);
    }
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 25);
      AdapterResolver.resolve(gson, String.class, src.secretAccessKey).write(out, src.secretAccessKey);
    }
    if (!gson.excluder.requireExpose) {
      fieldWriter.writeFieldName(out, 279);
      AdapterResolver.resolve(gson, String.class, src.sessionToken).write(out, src.sessionToken);
    }
    out.endObject();
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    ClientCredentials dst = new ClientCredentials();
    Gson gson = this.gson;
    FieldNameReader fieldReader = this.fieldReader;
    in.beginObject();
    while (in.hasNext()) {
      int _field = fieldReader.readFieldId(in);
      // Checked before the switch so a JSON null sets the field to null and is consumed with
      // nextNull.
      boolean _isNull = in.peek() == JsonToken.NULL;
      if (gson.excluder.requireExpose) {
        in.skipValue();
        continue;
      }
      // The ids 81, 261 and 273 are what fieldReader yields and are separate from the 164, 25 and
      // 279 given to the writer. Other keys are skipped, and a duplicate key keeps its last value.
      switch (_field) {
        case 81: {
          if (_isNull) {
            dst.sessionToken = null;
            in.nextNull();
            break;
          }
          dst.sessionToken = gson.getAdapter(String.class).read(in);
          break;
        }
        case 261: {
          if (_isNull) {
            dst.secretAccessKey = null;
            in.nextNull();
            break;
          }
          dst.secretAccessKey = gson.getAdapter(String.class).read(in);
          break;
        }
        case 273: {
          if (_isNull) {
            dst.accessKeyId = null;
            in.nextNull();
            break;
          }
          dst.accessKeyId = gson.getAdapter(String.class).read(in);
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
