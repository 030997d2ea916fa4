/*
 * Converts NotificationAction.NotificationActionInput to and from a JSON object with four members:
 * allowFreeFormInput as a Boolean, allowedMimeTypes and choices as string lists, and label as a
 * string. The list members use the AllowedMimeTypesListTypeToken and ChoicesListTypeToken
 * subclasses so Gson can look up adapters for List<String>, and a new token is built on each call.
 * Field names are numeric ids, written by JsonFieldWriter and matched by JsonFieldReader, with
 * different numbers in each direction. With requireExpose set, write produces an empty object and
 * read skips every member.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.NotificationAction;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class NotificationActionInputTypeAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public NotificationActionInputTypeAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            NotificationAction.NotificationActionInput input = (NotificationAction.NotificationActionInput)value;
            Gson gson = this.gson;
            JsonFieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            // allowFreeFormInput is written as id 100 and read as id 145. Like the other three
            // fields, it is omitted whenever requireExpose is set.
            if ((Object) input != input.allowFreeFormInput && !gson.excluder.requireExpose) {
                fieldWriter.writeName(writer, 100);
                TypeAdapterResolver.adapterFor(gson, Boolean.class, input.allowFreeFormInput).write(writer, input.allowFreeFormInput);
            }

            // The list adapter is resolved from a fresh AllowedMimeTypesListTypeToken. MIME types
            // use id 79 here and 178 when reading.
            if ((Object) input != input.allowedMimeTypes && !gson.excluder.requireExpose) {
                fieldWriter.writeName(writer, 79);
                TypeAdapterResolver.adapterForTypeToken(gson, new AllowedMimeTypesListTypeToken(), input.allowedMimeTypes).write(writer, input.allowedMimeTypes);
            }

            // choices uses id 239 on output and 173 on input.
            if ((Object) input != input.choices && !gson.excluder.requireExpose) {
                fieldWriter.writeName(writer, 239);
                TypeAdapterResolver.adapterForTypeToken(gson, new ChoicesListTypeToken(), input.choices).write(writer, input.choices);
            }

            // label uses id 67 on output and 233 on input.
            if ((Object) input != input.label && !gson.excluder.requireExpose) {
                fieldWriter.writeName(writer, 67);
                TypeAdapterResolver.adapterFor(gson, String.class, input.label).write(writer, input.label);
            }

            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null in place of the object returns null.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            NotificationAction.NotificationActionInput input = new NotificationAction.NotificationActionInput();
            Gson gson = this.gson;
            JsonFieldReader fieldReader = this.fieldReader;
            reader.beginObject();

            while(reader.hasNext()) {
                // numeric id standing for the JSON field name
                int fieldId = fieldReader.readName(reader);
                boolean notNull;
                if (reader.peek() != JsonToken.NULL) {
                    notNull = true;
                } else {
                    notNull = false;
                }

                // Dispatch by id: 145 is allowFreeFormInput, 173 choices, 178 allowedMimeTypes and
                // 233 label. For example, 178 passes the 145 and 173 tests and lands in the
                // allowedMimeTypes branch. Unknown ids, and all ids under requireExpose, are
                // skipped.
                if (gson.excluder.requireExpose || fieldId != 145) {
                    if (gson.excluder.requireExpose || fieldId != 173) {
                        if (gson.excluder.requireExpose || fieldId != 178) {
                            if (!gson.excluder.requireExpose && fieldId == 233) {
                                if (notNull) {
                                    input.label = (String)gson.getAdapter(String.class).read(reader);
                                } else {
                                    input.label = null;
                                    reader.nextNull();
                                }
                                continue;
                            }

                            reader.skipValue();
                            continue;
                        }

                        if (notNull) {
                            input.allowedMimeTypes = (List)gson.getAdapter(new AllowedMimeTypesListTypeToken()).read(reader);
                        } else {
                            input.allowedMimeTypes = null;
                            reader.nextNull();
                        }
                    } else {
                        // A null member sets the field to null and is consumed with nextNull
                        // rather than handed to the list adapter.
                        if (notNull) {
                            input.choices = (List)gson.getAdapter(new ChoicesListTypeToken()).read(reader);
                        } else {
                            input.choices = null;
                            reader.nextNull();
                        }

                    }
                } else if (notNull) {
                    input.allowFreeFormInput = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                } else {
                    input.allowFreeFormInput = null;
                    reader.nextNull();
                }
            }

            // As with the other fields, a repeated member overwrites the earlier value, so the
            // last one wins.
            reader.endObject();
            return input;
        }
    }
}
