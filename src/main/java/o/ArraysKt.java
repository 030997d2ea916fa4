package o;

import java.util.List;

/** Kotlin's ArraysKt under the app's obfuscated name. */
public final class ArraysKt {
    private ArraysKt() {
    }

    public static <T> List<T> toList(T[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
