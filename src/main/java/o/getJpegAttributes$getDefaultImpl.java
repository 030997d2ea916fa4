package o;

import lib.setTitleMarginEnd;

/** The contract section's data failed: the page builds the section from the plan's own rows. */
public final class getJpegAttributes$getDefaultImpl implements setTitleMarginEnd<Throwable, setThumbTintList> {
    private final getJpegAttributes presenter;

    public getJpegAttributes$getDefaultImpl(getJpegAttributes presenter) {
        this.presenter = presenter;
    }

    @Override
    public setThumbTintList invoke(Throwable error) {
        if (presenter.view != null) {
            presenter.view.a_(error);
        }
        return setThumbTintList.cancel;
    }
}
