/*
 * Converts HubType constants to and from a single numeric value id, using
 * JsonFieldWriter.writeValueId for writing and JsonFieldReader.readValueId for reading.
 */
package adapters;

import com.bt.wifi_module.awsspeedtest.HubType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Enum constants are exchanged as numeric ids through the field reader and writer.
public final class HubTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private JsonFieldReader jsonFieldReader;
    private JsonFieldWriter jsonFieldWriter;

    public HubTypeAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.jsonFieldReader = jsonFieldReader;
        this.jsonFieldWriter = jsonFieldWriter;
    }

    /**
     * A null value is written as a JSON null. SH2 is written as 59 and INDIGO as 226, and any
     * other constant is written as -1.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            int i = -1;
            if (value == HubType.SH2) {
                i = 59;
            } else if (value == HubType.INDIGO) {
                i = 226;
            }
            this.jsonFieldWriter.writeValueId(out, i);
        }
    }

    /**
     * Reading maps 48 to SH2 and 162 to INDIGO. Every other id returns null rather than throwing.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        int i = this.jsonFieldReader.readValueId(in);
        if (i == 48) {
            return HubType.SH2;
        }
        if (i != 162) {
            return null;
        }
        return HubType.INDIGO;
    }
}
