/*
 * Maps NotificationAction objects to JSON and back for Gson, addressing property names by integer
 * index through a shared field writer and field reader. write emits ten properties in alphabetical
 * order, from actionInputs to titleColor. Each value goes through an adapter that
 * TypeAdapterResolver picks by class or, for the action input list, by type token. read starts
 * from a new NotificationAction, assigns properties in whatever order they arrive and skips
 * unknown ones. The Gson excluder's requireExpose flag turns every property off: when it is set,
 * write yields {} and read discards all values.
 */
package typeadapters;

import com.dexterous.flutterlocalnotifications.models.IconSource;
import com.dexterous.flutterlocalnotifications.models.NotificationAction;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class NotificationActionAdapter extends TypeAdapter implements AdapterMarker {

    /**
     * The three collaborators are assigned only here, and both methods copy them into locals
     * before use.
     */
    public NotificationActionAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.fieldReader = jsonFieldReader;
        this.fieldWriter = jsonFieldWriter;
    }

    private Gson gson;
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;


    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null action is written as JSON null, which read turns back into null.
        if (value == null) {
            writer.nullValue();
            return;
        }

        NotificationAction struct = (NotificationAction) value;
        Gson adaptedGson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // property names are written by their index in the shared name table
        boolean useCompactFormat = struct != (Object) struct.actionInputs && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 40);
            // actionInputs is a generic List, so its adapter is looked up with a type token rather
            // than a Class. The same token type is used when reading, where its element type
            // decides what each list entry is read as.
            ActionInputListTypeToken token = new ActionInputListTypeToken();
            List<NotificationAction.NotificationActionInput> localKey = struct.actionInputs;
            TypeAdapter create = TypeAdapterResolver.resolveForToken(adaptedGson, token, localKey);
            create.write(writer, localKey);
        }
        useCompactFormat = struct != (Object) struct.allowGeneratedReplies && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 109);
            // The four flags are boxed Booleans, so each can be null and is still handed to the
            // adapter after its name is written.
            Class<Boolean> localKey = Boolean.class;
            Boolean boolean1 = struct.allowGeneratedReplies;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, boolean1);
            create.write(writer, boolean1);
        }
        useCompactFormat = struct != (Object) struct.cancelNotification && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 112);
            Class<Boolean> localKey = Boolean.class;
            Boolean boolean1 = struct.cancelNotification;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, boolean1);
            create.write(writer, boolean1);
        }
        useCompactFormat = struct != (Object) struct.contextual && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 75);
            Class<Boolean> localKey = Boolean.class;
            Boolean boolean1 = struct.contextual;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, boolean1);
            create.write(writer, boolean1);
        }
        useCompactFormat = struct != (Object) struct.icon && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 161);
            Class<String> localKey = String.class;
            String string = struct.icon;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, string);
            create.write(writer, string);
        }
        useCompactFormat = struct != (Object) struct.iconSource && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 261);
            // iconSource goes through Gson's adapter for IconSource, so its JSON form is decided
            // outside this class, both here and in read.
            Class<IconSource> localKey = IconSource.class;
            IconSource iconSource = struct.iconSource;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, iconSource);
            create.write(writer, iconSource);
        }
        useCompactFormat = struct != (Object) struct.id && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            // id comes after icon and iconSource because the properties are written in
            // alphabetical order.
            fieldWriter.writeFieldName(writer, 291);
            Class<String> localKey = String.class;
            String string = struct.id;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, string);
            create.write(writer, string);
        }
        useCompactFormat = struct != (Object) struct.showsUserInterface && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 128);
            Class<Boolean> localKey = Boolean.class;
            Boolean boolean1 = struct.showsUserInterface;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, boolean1);
            create.write(writer, boolean1);
        }
        useCompactFormat = struct != (Object) struct.title && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 153);
            Class<String> localKey = String.class;
            String string = struct.title;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, string);
            create.write(writer, string);
        }
        useCompactFormat = struct != (Object) struct.titleColor && !adaptedGson.excluder.requireExpose;
        if (useCompactFormat) {
            fieldWriter.writeFieldName(writer, 179);
            Class<Integer> localKey = Integer.class;
            // titleColor is a boxed Integer, so a missing color is passed on to the adapter as
            // null.
            Integer integer = struct.titleColor;
            TypeAdapter create = TypeAdapterResolver.resolveForClass(adaptedGson, localKey, integer);
            create.write(writer, integer);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // The target is created first, so missing properties keep their constructor values and a
        // repeated property keeps the last value read.
        NotificationAction reifiedOperationMarker = new NotificationAction();
        Gson adaptedGson = this.gson;
        JsonFieldReader fieldReader = this.fieldReader;
        reader.beginObject();
        NotificationAction struct = reifiedOperationMarker;
        while (reader.hasNext()) {
            // maps the next property name to its index in the shared name table
            int localNameIdentifier = fieldReader.readFieldIndex(reader);
            // nullFlag is true when a real value follows. It is false for JSON null, which every
            // case handles by setting the field to null and calling nextNull.
            boolean nullFlag = reader.peek() != JsonToken.NULL;
            boolean elide = adaptedGson.excluder.requireExpose;
            if (!elide) {
                // The ten case indices cover the ten fields, one each. Any other index, and every
                // index while requireExpose is set, falls out of the switch to skipValue.
                switch (localNameIdentifier) {
                    case 7:
                        if (nullFlag) {
                            TypeAdapter<String> create = adaptedGson.getAdapter(String.class);
                            struct.id = create.read(reader);
                        } else {
                            struct.id = null;
                            reader.nextNull();
                        }
                        continue;
                    case 51:
                        if (nullFlag) {
                            // A new token is built on each read, but Gson caches adapters by the
                            // token's type, so this does not create a new list adapter every time.
                            TypeAdapter create = adaptedGson.getAdapter(new ActionInputListTypeToken());
                            // The cast is needed because the adapter obtained from the token is
                            // raw-typed here.
                            struct.actionInputs = (List) create.read(reader);
                        } else {
                            struct.actionInputs = null;
                            reader.nextNull();
                        }
                        continue;
                    case 64:
                        if (nullFlag) {
                            TypeAdapter<IconSource> create = adaptedGson.getAdapter(IconSource.class);
                            struct.iconSource = create.read(reader);
                        } else {
                            struct.iconSource = null;
                            reader.nextNull();
                        }
                        continue;
                    case 91:
                        if (nullFlag) {
                            TypeAdapter<String> create = adaptedGson.getAdapter(String.class);
                            struct.title = create.read(reader);
                        } else {
                            struct.title = null;
                            reader.nextNull();
                        }
                        continue;
                    case 113:
                        if (nullFlag) {
                            TypeAdapter<Boolean> create = adaptedGson.getAdapter(Boolean.class);
                            struct.allowGeneratedReplies = create.read(reader);
                        } else {
                            struct.allowGeneratedReplies = null;
                            reader.nextNull();
                        }
                        continue;
                    case 114:
                        if (nullFlag) {
                            TypeAdapter<Boolean> create = adaptedGson.getAdapter(Boolean.class);
                            struct.contextual = create.read(reader);
                        } else {
                            struct.contextual = null;
                            reader.nextNull();
                        }
                        continue;
                    case 146:
                        if (nullFlag) {
                            TypeAdapter<Boolean> create = adaptedGson.getAdapter(Boolean.class);
                            struct.cancelNotification = create.read(reader);
                        } else {
                            struct.cancelNotification = null;
                            reader.nextNull();
                        }
                        continue;
                    case 167:
                        if (nullFlag) {
                            TypeAdapter<Integer> create = adaptedGson.getAdapter(Integer.class);
                            // Gson's Integer adapter is used here, so a number too large for an
                            // int fails instead of being truncated.
                            struct.titleColor = create.read(reader);
                        } else {
                            struct.titleColor = null;
                            reader.nextNull();
                        }
                        continue;
                    case 207:
                        if (nullFlag) {
                            TypeAdapter<String> create = adaptedGson.getAdapter(String.class);
                            struct.icon = create.read(reader);
                        } else {
                            struct.icon = null;
                            reader.nextNull();
                        }
                        continue;
                    case 270:
                        if (nullFlag) {
                            TypeAdapter<Boolean> create = adaptedGson.getAdapter(Boolean.class);
                            struct.showsUserInterface = create.read(reader);
                        } else {
                            struct.showsUserInterface = null;
                            reader.nextNull();
                        }
                        continue;
                }
            }
            // Unknown properties are skipped whole, nested objects and arrays included, so the
            // loop always resumes at the next name.
            reader.skipValue();
        }
        // This line is reached only once hasNext reports that the object is exhausted.
        reader.endObject();
        return struct;
    }
}
