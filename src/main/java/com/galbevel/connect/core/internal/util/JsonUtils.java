/*
 * Converts between org.json objects and Android Bundles, plus small JSON helpers. toBundle walks a
 * JSONObject's keys and stores each value under the same key by its runtime type, recursing into
 * nested objects and handing arrays to putArray, which picks one typed array from the first
 * element alone. toJson goes the other way, turning nested Bundles and Bundle arrays into nested
 * objects and arrays, primitive and boxed arrays into JSONArrays, and passing scalars to
 * JSONObject.put. parse and hasNoNames wrap JSONObject construction and names(). stateA and stateB
 * are static ints that most methods rewrite as sums modulo 128.
 */
package com.galbevel.connect.core.internal.util;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.crypto.Pair;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private static int stateA;
    private static int stateB = 1;
    /**
     * divisor is the row width decrypt uses to split a char into a row and column of charTable.
     */
    private static char divisor;
    private static char[] charTable;


    /**
     * Called from the static initializer so the table and divisor exist before the first decrypt.
     */
    static void initTables() {
        charTable = new char[]{

        };
        divisor = (char) 3;
    }

    // Decodes an obfuscated string with a digraph table cipher followed by an XOR mask.
    private static String decrypt(byte key, int length, String encrypted) {
        char[] chars = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
        // Pair's static fields hold the cursor and the row and column values, so the lock keeps
        // concurrent decrypts from overwriting each other.
        synchronized (Pair.lock) {
            char[] t = charTable;
            char d = divisor;

            char[] strBuilder = new char[length];
            char[] out1 = new char[length];
            int index = 0;
            int a = 0;

            // With an odd length the last char has no partner: it only has key subtracted, and the
            // pair loop stops before it.
            if (length % 2 != 0) {
                index = length - 1;
                out1[index] = (char) (chars[index] - key);
            } else {
                index = length;
            }

            if (index > 1) {
                Pair.index = 0;

                while (Pair.index < index) {
                    Pair.a = chars[Pair.index];
                    Pair.b = chars[Pair.index + 1];

                    // Two equal chars in a pair bypass the table and just have key subtracted.
                    if (Pair.a == Pair.b) {
                        out1[Pair.index] = (char) (Pair.a - key);
                        out1[Pair.index + 1] = (char) (Pair.b - key);
                    } else {
                        // Each char splits into row = value / d and column = value % d; with d =
                        // 3, the value 7 gives row 2, column 1.
                        Pair.row1 = Pair.a / d;
                        Pair.col1 = Pair.a % d;
                        Pair.row2 = Pair.b / d;
                        Pair.col2 = Pair.b % d;

                        // Same column: both rows shift back by one with wrap-around, since (row +
                        // d - 1) % d maps row 0 to 2 and row 2 to 1 when d is 3.
                        if (Pair.col1 == Pair.col2) {
                            Pair.row1 = (Pair.row1 + d - 1) % d;
                            Pair.row2 = (Pair.row2 + d - 1) % d;
                            out1[Pair.index] = t[((Pair.row1 * d) + Pair.col1)];
                            out1[Pair.index + 1] = t[((Pair.row2 * d) + Pair.col2)];
                        } else if (Pair.row1 == Pair.row2) {
                            Pair.col1 = (Pair.col1 + d - 1) % d;
                            Pair.col2 = (Pair.col2 + d - 1) % d;
                            out1[Pair.index] = t[((Pair.row1 * d) + Pair.col1)];
                            out1[Pair.index + 1] = t[((Pair.row2 * d) + Pair.col2)];
                        } else {
                            // Otherwise the pair's columns are swapped, each char keeping its own
                            // row.
                            out1[Pair.index] = t[((Pair.row1 * d) + Pair.col2)];
                            out1[Pair.index + 1] = t[((Pair.row2 * d) + Pair.col1)];
                        }
                    }
                    Pair.index += 2;
                }
            }

            // Every table output is finally XORed with the same fixed mask.
            while (a < length) {
                strBuilder[a] = (char) (out1[a] ^ 13722);
                a++;
            }

            return new String(strBuilder);
        }
    }


    static {
        initTables();
        Drawable.resolveOpacity(0, 0);
        TextUtils.lastIndexOf("", '0');
        stateA = (stateB + 109) % 128;
    }

    public static Bundle toBundle(JSONObject data) {
        Bundle bundle = new Bundle();
        // A null object yields an empty Bundle.
        if (data != null) {
            int i = stateA + 43;
            stateB = i % 128;
            if (i % 2 == 0) {
                data.keys();
                throw new ArithmeticException();
            }
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                int i2 = stateB + 95;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                    data.opt(keys.next());
                    throw new ArithmeticException();
                }
                String next = keys.next();
                // opt returns null only for a missing key; JSONObject.NULL matches none of the
                // branches below, so such keys are left out of the Bundle.
                Object opt = data.opt(next);
                if (opt != null) {
                    // An empty array stores nothing, because putArray returns early and the key
                    // stays absent.
                    if (opt instanceof JSONArray) {
                        putArray(next, (JSONArray) opt, bundle);
                    } else if (opt instanceof JSONObject) {
                        // Nested objects recurse and are stored as Parcelable Bundles, which
                        // toJson turns back into nested objects.
                        bundle.putParcelable(next, toBundle((JSONObject) opt));
                    } else if (opt instanceof Boolean) {
                        bundle.putBoolean(next, ((Boolean) opt).booleanValue());
                        stateB = (stateA + 23) % 128;
                    } else if (opt instanceof Double) {
                        bundle.putDouble(next, ((Double) opt).doubleValue());
                    } else if (opt instanceof Long) {
                        bundle.putLong(next, ((Long) opt).longValue());
                    } else if (opt instanceof Integer) {
                        bundle.putInt(next, ((Integer) opt).intValue());
                    } else if (opt instanceof Number) {
                        stateA = (stateB + 47) % 128;
                        bundle.putDouble(next, ((Number) opt).doubleValue());
                    } else if (opt instanceof String) {
                        bundle.putString(next, (String) opt);
                    }
                }
            }
        }
        return bundle;
    }

    public static JSONObject toJson(Bundle bundle) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Without a Bundle the result is an empty JSONObject.
        if (bundle == null) {
            int i = stateB + 31;
            stateA = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
            return jsonObject;
        }
        for (String it : bundle.keySet()) {
            Object obj = bundle.get(it);
            if (obj instanceof Bundle) {
                stateA = (stateB + 13) % 128;
                jsonObject.put(it, toJson((Bundle) obj));
                continue;
            }
            // Each Bundle in the array becomes a nested object in a JSONArray, in the same order.
            if (obj instanceof Bundle[]) {
                JSONArray jSONArray = new JSONArray();
                int length = ((Bundle[]) obj).length;
                for (int i2 = 0; i2 < length; i2++) {
                    jSONArray.put(toJson(((Bundle[]) obj)[i2]));
                }
                jsonObject.put(it, jSONArray);
                continue;
            }
            // Boolean, Double, Long, Integer and String values skip the nested checks and are
            // stored directly at the final put.
            if (!(obj instanceof Boolean) && !(obj instanceof Double) && !(obj instanceof Long)) {
                int i5 = (stateA + 27) % 128;
                stateB = i5;
                if (!(obj instanceof Integer)) {
                    i5 += 29;
                    int i6 = i5 % 128;
                    stateA = i6;
                    if (i5 % 2 != 0) {
                        throw new ArithmeticException();
                    }
                    if (!(obj instanceof String)) {
                        // Other Number types are stored as doubles; put(String, double) throws
                        // JSONException for NaN or infinity, which toJson declares.
                        if (obj instanceof Number) {
                            jsonObject.put(it, ((Number) obj).doubleValue());
                            continue;
                        }
                        // Boolean[], Double[], Long[], Integer[] and String[] all reach the
                        // element-by-element copy into a JSONArray below.
                        if (!(obj instanceof Boolean[]) && !(obj instanceof Double[])) {
                            i6 += 29;
                            int i7 = i6 % 128;
                            stateB = i7;
                            if (!(obj instanceof Long[])) {
                                i7 += 103;
                                stateA = i7 % 128;
                                if (i7 % 2 != 0) {
                                    throw new NullPointerException();
                                }
                                if (!(obj instanceof Integer[]) && !(obj instanceof String[])) {
                                    // Number[] elements are each widened to double.
                                    if (obj instanceof Number[]) {
                                        Number[] numberArr = (Number[]) obj;
                                        JSONArray jSONArray2 = new JSONArray();
                                        int length3 = numberArr.length;
                                        for (int i13 = 0; i13 < length3; i13++) {
                                            jSONArray2.put(numberArr[i13].doubleValue());
                                        }
                                        jsonObject.put(it, jSONArray2);
                                    } else if (obj instanceof boolean[] || obj instanceof double[]
                                            || obj instanceof long[] || obj instanceof int[]) {
                                        // Primitive arrays go through the JSONArray(Object)
                                        // constructor, which reads any Java array element by
                                        // element; values of any other type are silently skipped.
                                        jsonObject.put(it, new JSONArray(obj));
                                    }
                                    continue;
                                }
                            }
                        }
                        Object[] objArr = (Object[]) obj;
                        JSONArray jSONArray3 = new JSONArray();
                        int length4 = objArr.length;
                        for (int i14 = 0; i14 < length4; i14++) {
                            jSONArray3.put(objArr[i14]);
                        }
                        jsonObject.put(it, jSONArray3);
                        continue;
                    }
                }
            }
            // The single-argument put checks numeric values and throws JSONException for NaN or
            // infinity.
            jsonObject.put(it, obj);
            stateA = (stateB + 65) % 128;
        }
        return jsonObject;
    }

    private static void putArray(String key, JSONArray jsonArray, Bundle bundle) {
        int length = jsonArray.length();
        // An empty array leaves the Bundle without this key.
        if (length == 0) {
            return;
        }
        // Only the first element picks the array type; later elements go through the matching optX
        // call, which returns a default on mismatch. For [1, "x"] the Integer branch builds {1,
        // 0}, and a later Long after a leading Integer is narrowed by intValue.
        Object opt = jsonArray.opt(0);
        int i = 0;
        if (opt instanceof JSONObject) {
            stateB = (stateA + 71) % 128;
            Bundle[] bundleArr = new Bundle[length];
            for (; i < length; i++) {
                // optJSONObject returns null for a non-object element, and toBundle(null) stores
                // an empty Bundle in that slot.
                bundleArr[i] = toBundle(jsonArray.optJSONObject(i));
            }
            bundle.putParcelableArray(key, bundleArr);
        } else if (opt instanceof Boolean) {
            boolean[] zArr = new boolean[length];
            while (i < length) {
                int i4 = stateA + 35;
                stateB = i4 % 128;
                if (i4 % 2 == 0) {
                    zArr[i] = jsonArray.optBoolean(i);
                    i += 79;
                } else {
                    zArr[i] = jsonArray.optBoolean(i);
                    i++;
                }
            }
            bundle.putBooleanArray(key, zArr);
        } else if (opt instanceof Double) {
            double[] dArr = new double[length];
            for (; i < length; i++) {
                // optDouble returns NaN for an element that cannot be read as a number, so [1.5,
                // "a"] becomes {1.5, NaN}.
                dArr[i] = jsonArray.optDouble(i);
            }
            bundle.putDoubleArray(key, dArr);
            int i5 = stateA + 59;
            stateB = i5 % 128;
            if (i5 % 2 == 0) {
                throw new NullPointerException();
            }
        } else if (opt instanceof Long) {
            long[] jArr = new long[length];
            while (i < length) {
                jArr[i] = jsonArray.optLong(i);
                i++;
                stateA = (stateB + 11) % 128;
            }
            bundle.putLongArray(key, jArr);
        } else if (opt instanceof Integer) {
            int[] iArr = new int[length];
            while (i < length) {
                int i6 = stateA + 119;
                stateB = i6 % 128;
                if (i6 % 2 == 0) {
                    iArr[i] = jsonArray.optInt(i);
                    i += 90;
                } else {
                    iArr[i] = jsonArray.optInt(i);
                    i++;
                }
            }
            bundle.putIntArray(key, iArr);
        } else if (opt instanceof String) {
            String[] strArr = new String[length];
            for (; i < length; i++) {
                // optString converts non-string elements to their string form and returns an empty
                // string for null.
                strArr[i] = jsonArray.optString(i);
            }
            bundle.putStringArray(key, strArr);
        }
    }

    public static JSONObject parse(String json) {
        JSONObject jSONObject;
        try {
            // Malformed text is caught below and yields an empty JSONObject after printing the
            // stack trace, so callers never see JSONException.
            jSONObject = new JSONObject(json);
            stateA = (stateB + 25) % 128;
        } catch (JSONException e) {
            e.printStackTrace();
            jSONObject = new JSONObject();
        }
        return jSONObject;
    }

    public static boolean hasNoNames(JSONObject data) {
        int i = stateB + 69;
        stateA = i % 128;
        // names() returns null when the object has no mappings, which is the case that makes this
        // method return true.
        JSONArray names = data.names();
        if (i % 2 != 0) {
            throw new ArithmeticException();
        } else if (names == null) {
            stateB = (stateA + 35) % 128;
            stateA = (stateB + 25) % 128;
            return true;
        } else {
            return false;
        }
    }
}
