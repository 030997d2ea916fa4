package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the app's obfuscated name: the null checks and equality compiled Kotlin calls. */
public final class Toolbar$OnMenuItemClickListener {
    private Toolbar$OnMenuItemClickListener() {
    }

    /** A non-null parameter check. */
    public static void Cancellable(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** A non-null expression check. */
    public static void asInterface(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Null-safe equality. */
    public static boolean cancel(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
