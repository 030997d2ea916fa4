package lib;

import kotlin.jvm.functions.Function1;

/** A function of one value (Kotlin's Function1): a result handler, a click on a row, a test. */
public interface setTitleMarginEnd<P, R> extends Function1<P, R> {
}
