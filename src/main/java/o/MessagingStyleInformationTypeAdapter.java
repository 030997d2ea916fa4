/*
 * Adapts MessagingStyleInformation for Gson. Null is handled here, and the rest goes to two
 * overloads on the model that share one name, told apart by their JsonWriter or JsonReader
 * argument and given the matching field name helper.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.styles.MessagingStyleInformation;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MessagingStyleInformationTypeAdapter extends TypeAdapter implements AdapterContract {
  private Gson gson;
  private FieldNameReader fieldReader;
  private FieldNameWriter fieldWriter;

  public MessagingStyleInformationTypeAdapter(Gson gson, FieldNameReader fieldReader, 
      FieldNameWriter fieldWriter) {
    this.gson = gson;
    this.fieldReader = fieldReader;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    // A null value turns into a JSON null before the cast.
    if (value == null) {
      out.nullValue();
      return;
    }
    MessagingStyleInformation src = (MessagingStyleInformation) value;
    src.BuiltInFictitiousFunctionClassFactory(this.gson, out, this.fieldWriter);
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    // A JSON null is consumed and yields null; otherwise the read overload fills a new instance in
    // place.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    MessagingStyleInformation dst = new MessagingStyleInformation();
    dst.BuiltInFictitiousFunctionClassFactory(this.gson, in, this.fieldReader);
    return dst;
  }
}
