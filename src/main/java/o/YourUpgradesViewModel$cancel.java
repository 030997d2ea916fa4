/*
 * Adapts an RxJava Function to a Kotlin Function1 by calling its apply.
 */
package o;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

/** The upgrades view model's context token mapper as a function (its apply). */
public final class YourUpgradesViewModel$cancel implements Function1<TokenAnswer, Uri> {
    private final io.reactivex.functions.Function<TokenAnswer, Uri> mapper;

    public YourUpgradesViewModel$cancel(io.reactivex.functions.Function<TokenAnswer, Uri> mapper) {
        this.mapper = mapper;
    }

    @Override
    public Uri invoke(TokenAnswer token) {
        try {
            return mapper.apply(token);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
