/*
 * Chooses the TypeAdapter used to write a field value, with one overload for a declared Class and
 * one for a declared TypeToken. Both take the runtime type when the value is non-null and the
 * declared type permits it, fetch that type's adapter, and fall back to the declared type's
 * adapter when the runtime one is a marker or reflective adapter and the declared one is neither.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class TypeAdapterResolver {
    // Uses the runtime type's adapter, unless that one is reflective and the declared type has its own adapter.
    public static TypeAdapter resolve(Gson gson, Class<?> baseClass, Object value) {
        // baseClass is always a Class, so a non-null value always switches the lookup to its
        // runtime class; for example, boolean.class with a Boolean value becomes Boolean.class.
        Class<?> targetClass = (value == null || !(baseClass == Object.class || (baseClass instanceof Class))) ? baseClass : value.getClass();
        TypeAdapter baseAdapter = gson.getAdapter(TypeToken.get((Type) targetClass));
        // When the types match, the fallback is skipped; a String field holding a String uses the
        // String adapter after one lookup.
        if (baseClass != targetClass && ((baseAdapter instanceof JsonAdapterMarker) || (baseAdapter instanceof ReflectiveTypeAdapterFactory.Adapter))) {
            TypeAdapter baseTypeAdapter = gson.getAdapter(baseClass);
            if (!(baseTypeAdapter instanceof JsonAdapterMarker) && !(baseTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                return baseTypeAdapter;
            }
        }
        return baseAdapter;
    }

    public static TypeAdapter resolve(Gson gson, TypeToken<?> typeToken, Object value) {
        Type baseType = typeToken.getType();
        // Only Object, a type variable or a plain Class give way to the value's class;
        // parameterized and other Type kinds keep the declared type.
        Type type = (value == null || !(baseType == Object.class || (baseType instanceof TypeVariable) || (baseType instanceof Class))) ? baseType : value.getClass();
        TypeAdapter baseAdapter = gson.getAdapter(TypeToken.get(type));
        if (baseType != type && ((baseAdapter instanceof JsonAdapterMarker) || (baseAdapter instanceof ReflectiveTypeAdapterFactory.Adapter))) {
            TypeAdapter baseTypeAdapter = gson.getAdapter(typeToken);
            if (!(baseTypeAdapter instanceof JsonAdapterMarker) && !(baseTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                return baseTypeAdapter;
            }
        }
        return baseAdapter;
    }
}
