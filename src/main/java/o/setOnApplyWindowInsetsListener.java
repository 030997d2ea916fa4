/*
 * Adapts a getNavigationContentDescription to RxJava's BiFunction, so it can combine the results
 * of a zip.
 */
package o;

import io.reactivex.functions.BiFunction;

/** A two-answer mapper as a zip's mapper. */
public final class setOnApplyWindowInsetsListener implements BiFunction {
    private final getNavigationContentDescription mapper;

    public setOnApplyWindowInsetsListener(getNavigationContentDescription mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object first, Object second) {
        // Both values are passed on in order, and the result comes back unchanged.
        return mapper.apply(first, second);
    }
}
