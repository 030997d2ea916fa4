/*
 * Converts CertificateInfo to and from a JSON object with three members: commonName as a string,
 * expires as a Date and fingerprint as a byte array. Each member is handed to the adapter Gson
 * supplies for its type. Field names travel as numeric ids through JsonFieldWriter on output and
 * JsonFieldReader on input, and the ids used when writing differ from those matched when reading.
 * When the Gson instance's excluder requires @Expose, write emits an empty object and read skips
 * every member, returning a freshly constructed CertificateInfo.
 */
package o;

import com.external.wultra.model.CertificateInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public final class CertificateInfoTypeAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public CertificateInfoTypeAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            CertificateInfo info = (CertificateInfo)value;
            Gson gson = this.gson;
            JsonFieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            value = info.commonName;
            // commonName is emitted under id 222 and read back from id 187.
            if (!gson.excluder.requireExpose) {
                fieldWriter.writeName(writer, 222);
                TypeAdapterResolver.adapterFor(gson, String.class, info.commonName).write(writer, info.commonName);
            }

            // Like the other fields, expires is left out whenever requireExpose is set.
            if ((Object) info != info.expires && !gson.excluder.requireExpose) {
                fieldWriter.writeName(writer, 37);
                TypeAdapterResolver.adapterFor(gson, Date.class, info.expires).write(writer, info.expires);
            }

            if (!gson.excluder.requireExpose) {
                fieldWriter.writeName(writer, 257);
                TypeAdapterResolver.adapterFor(gson, byte[].class, info.fingerprint).write(writer, info.fingerprint);
            }

            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null in place of the whole object is consumed and gives null, not an empty
        // CertificateInfo.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            CertificateInfo info = new CertificateInfo();
            Gson gson = this.gson;
            JsonFieldReader fieldReader = this.fieldReader;
            reader.beginObject();

            while(true) {
                while(reader.hasNext()) {
                    // numeric id standing for the JSON field name
                    int fieldId = fieldReader.readName(reader);
                    boolean notNull;
                    // Nullness is peeked before dispatch. A null member can then be consumed with
                    // nextNull and the field set to null explicitly, without going through the
                    // typed adapter.
                    if (reader.peek() != JsonToken.NULL) {
                        notNull = true;
                    } else {
                        notNull = false;
                    }

                    // Id 143 is expires. This branch handles every other id, and all ids when
                    // requireExpose is set. Unknown names fall through to skipValue, so extra
                    // members are tolerated.
                    if (gson.excluder.requireExpose || fieldId != 143) {
                        if (!gson.excluder.requireExpose && fieldId == 187) {
                            if (notNull) {
                                info.commonName = (String)gson.getAdapter(String.class).read(reader);
                            } else {
                                info.commonName = null;
                                reader.nextNull();
                            }
                            continue;
                        }

                        if (!gson.excluder.requireExpose && fieldId == 235) {
                            if (notNull) {
                                info.fingerprint = (byte[])gson.getAdapter(byte[].class).read(reader);
                            } else {
                                info.fingerprint = null;
                                reader.nextNull();
                            }
                            continue;
                        }

                        reader.skipValue();
                        continue;
                    }

                    // Reached only for id 143 with requireExpose off. For example, a member whose
                    // name maps to 143 with a null value sets expires to null.
                    if (notNull) {
                        info.expires = (Date)gson.getAdapter(Date.class).read(reader);
                    } else {
                        info.expires = null;
                        reader.nextNull();
                    }
                }

                // Repeated members are not rejected. Each assignment overwrites the previous one,
                // so the last occurrence of a field wins.
                reader.endObject();
                return info;
            }
        }
    }
}
