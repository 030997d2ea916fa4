/*
 * Writes the three BitmapSource constants as numeric constant ids through the field writer, and
 * turns ids read by the field reader back into those constants. Neither method uses gson. The ids
 * passed to writeConstantId differ from the ids matched in read: FilePath is written as 119 but
 * recognised from 25. A change to one side therefore gives no hint of the number used on the
 * other.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.BitmapSource;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BitmapSourceTypeAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public BitmapSourceTypeAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null enum is written as JSON null without consulting fieldWriter.
        if (value == null) {
            writer.nullValue();
        } else {
            JsonFieldWriter fieldWriter = this.fieldWriter;
            int constantId;
            if (value == BitmapSource.FilePath) {
                constantId = 119;
            } else if (value == BitmapSource.ByteArray) {
                constantId = 171;
            } else if (value == BitmapSource.DrawableResource) {
                constantId = 266;
            } else {
                // Any constant not listed above sends -1, and what that produces is left to
                // writeConstantId.
                constantId = -1;
            }

            fieldWriter.writeConstantId(writer, constantId);
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Ids other than 25, 134 and 226 yield null rather than an exception. For example, 134
        // passes the first test and returns DrawableResource.
        int constantId = this.fieldReader.readConstantId(reader);
        if (constantId != 25) {
            if (constantId != 134) {
                if (constantId != 226) {
                    return null;
                } else {
                    return BitmapSource.ByteArray;
                }
            } else {
                return BitmapSource.DrawableResource;
            }
        } else {
            return BitmapSource.FilePath;
        }
    }
}
