/*
 * Converts IconSource constants to and from a single numeric value id, using
 * JsonFieldWriter.writeValueId for writing and JsonFieldReader.readValueId for reading. The two
 * methods each keep their own id table, and each table is checked in sequence.
 */
package adapters;

import com.dexterous.flutterlocalnotifications.models.IconSource;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Enum constants are exchanged as numeric ids through the field reader and writer.
public final class IconSourceAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private JsonFieldReader jsonFieldReader;
    private JsonFieldWriter jsonFieldWriter;

    public IconSourceAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.jsonFieldReader = jsonFieldReader;
        this.jsonFieldWriter = jsonFieldWriter;
    }

    /**
     * A null value is written as a JSON null. Otherwise BitmapFilePath is written as 234,
     * ContentUri as 160, FlutterBitmapAsset as 254, ByteArray as 171 and DrawableResource as 266.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // The value stays -1 when the constant is none of the five listed below.
            int i = -1;
            if (value == IconSource.BitmapFilePath) {
                i = 234;
            } else if (value == IconSource.ContentUri) {
                i = 160;
            } else if (value == IconSource.FlutterBitmapAsset) {
                i = 254;
            } else if (value == IconSource.ByteArray) {
                i = 171;
            } else if (value == IconSource.DrawableResource) {
                i = 266;
            }
            this.jsonFieldWriter.writeValueId(out, i);
        }
    }

    /**
     * Reading maps 13 to BitmapFilePath, 134 to DrawableResource, 214 to FlutterBitmapAsset, 226
     * to ByteArray and 232 to ContentUri.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        int i = this.jsonFieldReader.readValueId(in);
        if (i == 13) {
            return IconSource.BitmapFilePath;
        }
        if (i == 134) {
            return IconSource.DrawableResource;
        }
        if (i == 214) {
            return IconSource.FlutterBitmapAsset;
        }
        if (i == 226) {
            return IconSource.ByteArray;
        }
        // The last check is inverted, so only id 232 reaches ContentUri and any unmatched id, such
        // as 0, returns null.
        if (i != 232) {
            return null;
        }
        return IconSource.ContentUri;
    }
}
