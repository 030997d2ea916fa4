package o;

import java.util.List;

/** Kotlin's CollectionsKt under the app's obfuscated name. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <T> T first(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
