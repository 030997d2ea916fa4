/*
 * Converts between React Native bridge values and plain Java maps and lists, turns Android Bundles
 * carrying conversation context into bridge maps, and stores and reads theme colors in private
 * SharedPreferences. The map and list converters recurse into each other for nested values.
 * toArrayList yields ArrayList instances, so its output can be fed back into
 * convertArrayListToWritableMap. Theme colors are written by saveThemeConfig and read through
 * getPrimaryThemeColor and getSecondaryThemeColor, which share the preference file and keys
 * declared as constants.
 */
package com.brarenor.messengerclient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.brarenor.messengerclient.config.bean.SPRThemeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SPRUtils {

  /**
   * Walks every key once and converts nested maps and arrays recursively. All numbers come back as
   * Double, so a bridge value 3 becomes 3.0. Keys of an unhandled type are left out of the result.
   */
  public static HashMap<String, Object> toHashMap(ReadableMap readableMap) {
    ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();
      ReadableType readableType = readableMap.getType(key);
      switch (readableType) {
        case Null:
          stringObjectHashMap.put(key, null);
          break;
        case Boolean:
          stringObjectHashMap.put(key, readableMap.getBoolean(key));
          break;
        case Number:
          stringObjectHashMap.put(key, readableMap.getDouble(key));
          break;
        case String:
          stringObjectHashMap.put(key, readableMap.getString(key));
          break;
        case Map:
          stringObjectHashMap.put(key, toHashMap(readableMap.getMap(key)));
          break;
        case Array:
          stringObjectHashMap.put(key, toArrayList(readableMap.getArray(key)));
          break;
        default:
          break;
      }
    }
    return stringObjectHashMap;
  }

  public static List<Object> toArrayList(ReadableArray array) {
    // Elements are added at their own index in order, keeping positions aligned with the source
    // array, and numbers again become Double.
    List<Object> parsedArray = new ArrayList<>(array.size());
    for (int i = 0; i < array.size(); i++) {
      ReadableType type = array.getType(i);
      switch (type) {
        case Null:
          parsedArray.add(i, null);
          break;
        case Boolean:
          parsedArray.add(i, array.getBoolean(i));
          break;
        case Number:
          parsedArray.add(i, array.getDouble(i));
          break;
        case String:
          parsedArray.add(i, array.getString(i));
          break;
        case Map:
          parsedArray.add(i, toHashMap(array.getMap(i)));
          break;
        case Array:
          parsedArray.add(i, toArrayList(array.getArray(i)));
          break;
      }
    }
    return parsedArray;
  }

  /**
   * Dispatches on runtime type, recursing into Map and ArrayList values. Float and Long are
   * widened to double, and any other object is sent as its toString text, so a List that is not an
   * ArrayList ends up as a string.
   */
  public static WritableArray convertArrayListToWritableMap(ArrayList<Object> values) {
    WritableArray arr = new WritableNativeArray();
    for (int i = 0; i < values.size(); i++) {
      Object value = values.get(i);
      if (value instanceof Map) {
        arr.pushMap(convertMapToWritableMap((Map<String, Object>) value));
      } else if (value instanceof ArrayList) {
        arr.pushArray(convertArrayListToWritableMap((ArrayList<Object>) value));
      } else if (value instanceof Boolean) {
        arr.pushBoolean((Boolean) value);
      } else if (value instanceof Integer) {
        arr.pushInt((Integer) value);
      } else if (value instanceof Double) {
        arr.pushDouble((Double) value);
      } else if (value instanceof Float) {
        arr.pushDouble((Float) value);
      } else if (value instanceof Long) {
        arr.pushDouble((Long) value);
      } else if (value instanceof String) {
        arr.pushString((String) value);
      } else {
        arr.pushString(value.toString());
      }
    }
    return arr;
  }

  /**
   * Mirrors convertArrayListToWritableMap for maps, with the same type order and the same widening
   * of Float and Long to double.
   */
  public static WritableMap convertMapToWritableMap(Map<String, Object> values) {
    WritableMap params = Arguments.createMap();
    Iterator<String> propertiesIter = values.keySet().iterator();
    while (propertiesIter.hasNext()) {
      String arg = propertiesIter.next();
      Object entry = values.get(arg);
      if (entry instanceof Map) {
        params.putMap(arg, convertMapToWritableMap((Map<String, Object>) entry));
      } else if (entry instanceof ArrayList) {
        params.putArray(arg, convertArrayListToWritableMap((ArrayList<Object>) entry));
      } else if (entry instanceof Boolean) {
        params.putBoolean(arg, (Boolean) entry);
      } else if (entry instanceof Integer) {
        params.putInt(arg, (Integer) entry);
      } else if (entry instanceof Double) {
        params.putDouble(arg, (Double) entry);
      } else if (entry instanceof Float) {
        params.putDouble(arg, (Float) entry);
      } else if (entry instanceof Long) {
        params.putDouble(arg, (Long) entry);
      } else if (entry instanceof String) {
        params.putString(arg, (String) entry);
      } else {
        params.putString(arg, entry.toString());
      }
    }
    return params;
  }

  /**
   * Every key is read as a string array and copied into a bridge array under the same key, e.g.
   * key "tags" holding ["a","b"] becomes tags: ["a","b"].
   */
  public static WritableMap contextBundleToWritableMap(Bundle bundle) {
    WritableMap contextBundle = Arguments.createMap();
    for (String key: bundle.keySet()) {
      String[] stringContextProperty = bundle.getStringArray(key);
      WritableArray stringContextPropertyArray = Arguments.createArray();
      for (String s : stringContextProperty) {
        stringContextPropertyArray.pushString(s);
      }
      contextBundle.putArray(key, stringContextPropertyArray);
    }
    return contextBundle;
  }

  /**
   * conversationId is copied only when present, includeDeleted is always written and defaults to
   * false, and a nested "context" bundle is converted with contextBundleToWritableMap.
   */
  public static WritableMap conversationContextBundleToWritableMap(Bundle bundle) {
    WritableMap conversationContext = Arguments.createMap();
    String conversationId = bundle.getString("conversationId");
    if (conversationId != null) {
      conversationContext.putString("conversationId", conversationId);
    }
    conversationContext.putBoolean("includeDeleted", bundle.getBoolean("includeDeleted", false));
    Bundle bundleContext = bundle.getBundle("context");
    if (bundleContext != null) {
      conversationContext.putMap("context", SPRUtils.contextBundleToWritableMap(bundleContext));
    }
    return conversationContext;
  }

  /**
   * A null config writes nothing, and each color equal to 0 is skipped, so 0 acts as unset and
   * leaves any previously stored value in place.
   */
  public static void saveThemeConfig(Context ctx, SPRThemeConfig themeConfig) {
    if (themeConfig == null)
      return;

    SharedPreferences preferences = ctx.getSharedPreferences(THEME_CONTEXT, Context.MODE_PRIVATE);
    int primaryColor = themeConfig.getPrimaryColor();
    int secondaryColor = themeConfig.getSecondaryColor();
    if (primaryColor != 0) {
      preferences.edit().putInt(PRIMARY_COLOR, primaryColor).apply();
    }
    if (secondaryColor != 0) {
      preferences.edit().putInt(SECONDARY_COLOR, secondaryColor).apply();
    }
  }

  public static int getPrimaryThemeColor(Context ctx) {
    SharedPreferences preferences = ctx.getSharedPreferences(THEME_CONTEXT, Context.MODE_PRIVATE);
    // Without a stored primary color, black is returned.
    return preferences.getInt(PRIMARY_COLOR, Color.BLACK);
  }

  // Falls back to black or white, contrasting with the primary color
  public static int getSecondaryThemeColor(Context ctx) {
    SharedPreferences preferences = ctx.getSharedPreferences(THEME_CONTEXT, Context.MODE_PRIVATE);
    int secondaryColor = preferences.getInt(SECONDARY_COLOR, 0);
    // Example: with nothing stored, the primary falls back to black with weighted brightness 0, so
    // the secondary becomes white.
    if (secondaryColor == 0) {
      secondaryColor = isColorLight(getPrimaryThemeColor(ctx)) ? Color.BLACK : Color.WHITE;
    }
    return secondaryColor;
  }


  /**
   * Name of the private preference file holding the theme colors. The two keys below index the
   * primary and secondary colors inside it.
   */
  public static final String THEME_CONTEXT = "SPR_THEME_CONTEXT";
  public static final String PRIMARY_COLOR = "SPR_PRIMARY_COLOR";
  public static final String SECONDARY_COLOR = "SPR_SECONDARY_COLOR";
  // A value of a color component in the range 0-255
  // p: weighted brightness of the color
  public static boolean isColorLight(int color) {
    int r = Color.red(color);
    int g = Color.green(color);
    int b = Color.blue(color);
    // Green counts most and blue least, and the weights sum to 1, so p stays within 0-255.
    double p = r * 0.299 + g * 0.587 + b * 0.114;
    // Light means p above 127.5: white gives p = 255 and 1 - 1 = 0, so light, while black gives p
    // = 0 and 1 - 0 = 1, so dark.
    return 1-p/255 < 0.5;
  }
}
