/*
 * Converts SpeedtestEnv constants to and from a single numeric value id, using
 * JsonFieldWriter.writeValueId for writing and JsonFieldReader.readValueId for reading.
 */
package adapters;

import com.bt.wifi_module.awsspeedtest.SpeedtestEnv;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Enum constants are exchanged as numeric ids through the field reader and writer.
public final class SpeedtestEnvAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private JsonFieldReader jsonFieldReader;
    private JsonFieldWriter jsonFieldWriter;

    public SpeedtestEnvAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.jsonFieldReader = jsonFieldReader;
        this.jsonFieldWriter = jsonFieldWriter;
    }

    /**
     * A null value is written as a JSON null. Otherwise PROD is written as 113 and DEV as 159, and
     * any other constant is written as -1.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            int i = -1;
            if (value == SpeedtestEnv.PROD) {
                i = 113;
            } else if (value == SpeedtestEnv.DEV) {
                i = 159;
            }
            this.jsonFieldWriter.writeValueId(out, i);
        }
    }

    /**
     * Reading maps 73 to DEV and 221 to PROD.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        int i = this.jsonFieldReader.readValueId(in);
        if (i == 73) {
            return SpeedtestEnv.DEV;
        }
        // Any id other than 73 and 221 returns null rather than an error.
        if (i != 221) {
            return null;
        }
        return SpeedtestEnv.PROD;
    }
}
