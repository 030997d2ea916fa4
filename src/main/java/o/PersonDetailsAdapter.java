/*
 * Converts PersonDetails objects to and from JSON objects with seven members: bot, icon,
 * iconBitmapSource, important, key, name and uri. write emits them in that fixed order, each under
 * a name from the shared JsonFieldWriter and through an adapter from AdapterResolver. read fills a
 * new PersonDetails member by member, dispatching on the int that JsonFieldReader gives for each
 * name, and storing a JSON null as a null field. Every member in both directions also depends on
 * Gson's excluder: when requireExpose is set, the object is written as {} and every value read is
 * skipped.
 */
package o;

import com.dexterous.flutterlocalnotifications.models.IconSource;
import com.dexterous.flutterlocalnotifications.models.PersonDetails;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PersonDetailsAdapter extends TypeAdapter implements GeneratedAdapter {

    /**
     * Write and read use different numbers for the same member. bot is 117 against 257, icon 161
     * against 207, iconBitmapSource 271 against 202, important 229 against 287, key 12 against
     * 148, name 223 against 175, and uri 189 against 112.
     */
    private JsonFieldReader fieldReader;
    private JsonFieldWriter fieldWriter;
    private Gson gson;

    public PersonDetailsAdapter(Gson gson, JsonFieldReader reader, JsonFieldWriter writer) {
        this.gson = gson;
        this.fieldReader = reader;
        this.fieldWriter = writer;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null PersonDetails is written as a JSON null.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        PersonDetails personDetails = (PersonDetails) obj;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.fieldWriter;
        writer.beginObject();
        Boolean bot = personDetails.bot;
        // The first test compares the object with one of its own fields. Boolean is final and
        // unrelated to PersonDetails, so the test passes for every PersonDetails, and only
        // requireExpose decides. The same holds for the String fields below.
        if ((Object) personDetails != bot && !gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 117);
            Boolean bot2 = personDetails.bot;
            AdapterResolver.resolve(gson, Boolean.class, bot2).write(writer, bot2);
        }
        Object icon = personDetails.icon;
        // Because icon is typed Object, this test can fail here: an icon that refers to the
        // PersonDetails itself is left out of the output.
        if (personDetails != icon && !gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 161);
            Object icon2 = personDetails.icon;
            // The adapter is resolved with Object.class together with the actual icon value, and
            // icon is written through the adapter that AdapterResolver returns.
            AdapterResolver.resolve(gson, Object.class, icon2).write(writer, icon2);
        }
        IconSource iconBitmapSource = personDetails.iconBitmapSource;
        if ((Object) personDetails != iconBitmapSource && !gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 271);
            IconSource iconBitmapSource2 = personDetails.iconBitmapSource;
            AdapterResolver.resolve(gson, IconSource.class, iconBitmapSource2).write(writer, iconBitmapSource2);
        }
        Boolean important = personDetails.important;
        if ((Object) personDetails != important && !gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 229);
            Boolean important2 = personDetails.important;
            AdapterResolver.resolve(gson, Boolean.class, important2).write(writer, important2);
        }
        String key = personDetails.key;
        if ((Object) personDetails != key && !gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 12);
            String key2 = personDetails.key;
            AdapterResolver.resolve(gson, String.class, key2).write(writer, key2);
        }
        String name = personDetails.name;
        if ((Object) personDetails != name && !gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 223);
            String name2 = personDetails.name;
            AdapterResolver.resolve(gson, String.class, name2).write(writer, name2);
        }
        String uri = personDetails.uri;
        if ((Object) personDetails != uri && !gson.excluder.requireExpose) {
            jsonFieldWriter.writeName(writer, 189);
            String uri2 = personDetails.uri;
            AdapterResolver.resolve(gson, String.class, uri2).write(writer, uri2);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null is consumed and returned as null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Members absent from the input keep the constructor's values. If a member is repeated,
        // its last occurrence wins.
        PersonDetails personDetails = new PersonDetails();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = jsonFieldReader.readName(jsonReader);
            // Peeking first lets each branch store null and consume the token with nextNull,
            // instead of asking a typed adapter to read a null.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (!gson.excluder.requireExpose) {
                if (fieldIndex == 112) {
                    if (hasValue) {
                        personDetails.uri = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        personDetails.uri = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 148) {
                    if (hasValue) {
                        personDetails.key = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        personDetails.key = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 175) {
                    if (hasValue) {
                        personDetails.name = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        personDetails.name = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 202) {
                    if (hasValue) {
                        personDetails.iconBitmapSource = (IconSource) gson.getAdapter(IconSource.class).read(jsonReader);
                    } else {
                        personDetails.iconBitmapSource = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 207) {
                    if (hasValue) {
                        // The icon is read through Gson's adapter for Object, so its runtime type
                        // follows the JSON. With Gson's default Object adapter, a JSON object
                        // comes back as a map, an array as a list, and a number as a Double.
                        TypeAdapter adapter = gson.getAdapter(Object.class);
                        Object iconValue = adapter.read(jsonReader);
                        personDetails.icon = iconValue;
                    } else {
                        personDetails.icon = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 257) {
                    if (hasValue) {
                        // bot and important are Boolean boxes, so a JSON null leaves them null
                        // rather than false.
                        personDetails.bot = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                    } else {
                        personDetails.bot = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex != 287) {
                    jsonReader.skipValue();
                } else if (hasValue) {
                    personDetails.important = (Boolean) gson.getAdapter(Boolean.class).read(jsonReader);
                } else {
                    personDetails.important = null;
                    jsonReader.nextNull();
                }
            } else {
                // With requireExpose set, every value is skipped, and the returned PersonDetails
                // holds only constructor defaults.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return personDetails;
    }
}
