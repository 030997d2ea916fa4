/*
 * Converts NotificationStyle constants to and from a single numeric value id, using
 * JsonFieldWriter.writeValueId for writing and JsonFieldReader.readValueId for reading. Writing
 * and reading each use their own table of ids.
 */
package adapters;

import com.dexterous.flutterlocalnotifications.models.NotificationStyle;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Enum constants are exchanged as numeric ids through the field reader and writer.
public final class NotificationStyleAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private JsonFieldReader jsonFieldReader;
    private JsonFieldWriter jsonFieldWriter;

    public NotificationStyleAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.jsonFieldReader = jsonFieldReader;
        this.jsonFieldWriter = jsonFieldWriter;
    }

    /**
     * A null value is written as a JSON null. Otherwise BigText is written as 286, Media as 10,
     * Messaging as 205, BigPicture as 45, Default as 199 and Inbox as 142.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // The value stays -1 if the constant matches none of the six branches below.
            int i = -1;
            if (value == NotificationStyle.BigText) {
                i = 286;
            } else if (value == NotificationStyle.Media) {
                i = 10;
            } else if (value == NotificationStyle.Messaging) {
                i = 205;
            } else if (value == NotificationStyle.BigPicture) {
                i = 45;
            } else if (value == NotificationStyle.Default) {
                i = 199;
            } else if (value == NotificationStyle.Inbox) {
                i = 142;
            }
            this.jsonFieldWriter.writeValueId(out, i);
        }
    }

    /**
     * Reading maps 28 to Inbox, 67 to Media, 85 to BigPicture, 174 to Messaging, 245 to Default
     * and 263 to BigText.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        int i = this.jsonFieldReader.readValueId(in);
        if (i == 28) {
            return NotificationStyle.Inbox;
        }
        if (i == 67) {
            return NotificationStyle.Media;
        }
        if (i == 85) {
            return NotificationStyle.BigPicture;
        }
        if (i == 174) {
            return NotificationStyle.Messaging;
        }
        if (i == 245) {
            return NotificationStyle.Default;
        }
        // Any id outside those six returns null instead of an error. For example, an id of 10 read
        // here yields null.
        if (i != 263) {
            return null;
        }
        return NotificationStyle.BigText;
    }
}
