/*
 * Converts SoundSource constants to and from a single numeric value id, using
 * JsonFieldWriter.writeValueId for writing and JsonFieldReader.readValueId for reading.
 */
package adapters;

import com.dexterous.flutterlocalnotifications.models.SoundSource;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Enum constants are exchanged as numeric ids through the field reader and writer.
public final class SoundSourceAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private JsonFieldReader jsonFieldReader;
    private JsonFieldWriter jsonFieldWriter;

    public SoundSourceAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.jsonFieldReader = jsonFieldReader;
        this.jsonFieldWriter = jsonFieldWriter;
    }

    /**
     * A null value is written as a JSON null. Otherwise RawResource is written as 218 and Uri as
     * 8, and any other constant is written as -1.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            int i = -1;
            if (value == SoundSource.RawResource) {
                i = 218;
            } else if (value == SoundSource.Uri) {
                i = 8;
            }
            this.jsonFieldWriter.writeValueId(out, i);
        }
    }

    /**
     * Reading maps 144 to Uri and 258 to RawResource.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        int i = this.jsonFieldReader.readValueId(in);
        if (i == 144) {
            return SoundSource.Uri;
        }
        // Every other id returns null instead of throwing.
        if (i != 258) {
            return null;
        }
        return SoundSource.RawResource;
    }
}
