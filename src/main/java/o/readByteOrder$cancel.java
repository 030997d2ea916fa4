package o;

import android.net.Uri;

import lib.setTitleMarginEnd;

/** The upgrades view model's context token mapper as a function (its apply). */
public final class readByteOrder$cancel implements setTitleMarginEnd<withRuntimeExtras, Uri> {
    private final put<withRuntimeExtras, Uri> mapper;

    public readByteOrder$cancel(put<withRuntimeExtras, Uri> mapper) {
        this.mapper = mapper;
    }

    @Override
    public Uri invoke(withRuntimeExtras token) {
        try {
            return mapper.apply(token);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
