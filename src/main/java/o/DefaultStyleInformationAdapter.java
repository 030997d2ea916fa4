/*
 * Plugs DefaultStyleInformation into Gson, handling nulls here as JSON null. Every non-null value
 * reads and writes its own members through methods on DefaultStyleInformation that receive the
 * Gson instance and the field-id reader or writer.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.styles.DefaultStyleInformation;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class DefaultStyleInformationAdapter extends TypeAdapter implements AdapterFactory {

  private Gson gson;
  private FieldIdReader fieldReader;
  private FieldIdWriter fieldWriter;

  public DefaultStyleInformationAdapter(Gson gson, FieldIdReader fieldReader, FieldIdWriter fieldWriter) {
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
    ((DefaultStyleInformation) value).brAesCtOrtho(gson, out, this.fieldWriter);
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    // A null token is consumed and null returned, matching what write emits for a null value.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    DefaultStyleInformation info = new DefaultStyleInformation();
    info.isCompatVectorFromResourcesEnabled(gson, in, this.fieldReader);
    return info;
  }
}
