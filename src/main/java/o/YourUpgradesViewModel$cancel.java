package o;

import android.net.Uri;

import lib.setTitleMarginEnd;

/** The upgrades view model's context token mapper as a function (its apply). */
public final class YourUpgradesViewModel$cancel implements setTitleMarginEnd<TokenAnswer, Uri> {
    private final put<TokenAnswer, Uri> mapper;

    public YourUpgradesViewModel$cancel(put<TokenAnswer, Uri> mapper) {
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
