package o;

import java.lang.reflect.Type;

/** Turns a parsed JSON value into an object of the given type. */
public interface onPointerCaptureChanged<T> {
    T onTransact(getActionView json, Type type, isColorInt context);
}
