/*
 * Bridges Gson and the BigPictureStyleInformation model. Null is handled here, and all field-level
 * work is delegated to methods on the model itself, which receive the shared Gson instance and
 * either the field name writer or the field name reader held by this adapter.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.styles.BigPictureStyleInformation;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BigPictureStyleInformationTypeAdapter extends TypeAdapter implements AdapterContract {
  private Gson gson;
  private FieldNameReader fieldReader;
  private FieldNameWriter fieldWriter;

  public BigPictureStyleInformationTypeAdapter(Gson gson, FieldNameReader fieldReader, 
      FieldNameWriter fieldWriter) {
    this.gson = gson;
    this.fieldReader = fieldReader;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    // A null value becomes a JSON null instead of reaching the cast below.
    if (value == null) {
      out.nullValue();
      return;
    }
    BigPictureStyleInformation src = (BigPictureStyleInformation) value;
    src.BuiltInFictitiousFunctionClassFactory(this.gson, out, this.fieldWriter);
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    // A JSON null is consumed and yields null; any other value fills a fresh instance in place
    // through its own read method.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    BigPictureStyleInformation dst = new BigPictureStyleInformation();
    dst.ProtoBufTypeBuilder(this.gson, in, this.fieldReader);
    return dst;
  }
}
