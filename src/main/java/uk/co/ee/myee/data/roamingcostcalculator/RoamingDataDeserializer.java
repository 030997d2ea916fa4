/*
 * Turns a JSON tree into a RoamingDataList for Gson. deserialize checks its three arguments with
 * NullChecks. toRoamingDataItems then maps each element of a JSON array to a RoamingDataItem,
 * using a fresh Gson that reads the element through a JsonTreeReader, and deserialize wraps the
 * collected items.
 */
package uk.co.ee.myee.data.roamingcostcalculator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeReader;

import o.NullChecks;
import o.RoamingDataItem;
import o.RoamingDataList;

public final class RoamingDataDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        NullChecks.checkParameter(json, "json");
        NullChecks.checkParameter(typeOfT, "typeOfT");
        NullChecks.checkParameter(context, "context");
        return new RoamingDataList(toRoamingDataItems(json));
    }

    /**
     * Any input that is not a JsonArray, such as an object or JsonNull, yields an empty list
     * rather than an error. Items keep the array's order, so element 0 becomes item 0.
     */
    private static List<RoamingDataItem> toRoamingDataItems(JsonElement json) {
        List items = (List) new ArrayList();
        if (json instanceof JsonArray) {
            JsonArray jsonArray = json.getAsJsonArray();
            int i = 0;
            int size = jsonArray.size();
            // The guard stops the do-while from calling get(0) on an empty array.
            if (!(size <= 0)) {
                Object obj;
                do {
                    JsonElement element = jsonArray.get(i);
                    Object fromJson = element == null ? null
                            : new Gson().fromJson(new JsonTreeReader(element), RoamingDataItem.class);
                    // Wrapping a non-primitive class returns it unchanged, so this line is a
                    // checked cast of the Gson result. The result then goes to
                    // NullChecks.checkExpression before it is added.
                    obj = Primitives.wrap(RoamingDataItem.class).cast(fromJson);
                    NullChecks.checkExpression(obj, "Gson().fromJson(jsonArra\u2026temDataModel::class.java)");
                    items.add(obj);
                    i++;
                } while (i < size);
            }
        }
        return items;
    }
}
