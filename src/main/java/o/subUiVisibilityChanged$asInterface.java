package o;

import lib.setTitleMarginEnd;

import org.slf4j.LoggerFactory;

/** A failed plan change request: logged; the banner stays hidden. */
public final class subUiVisibilityChanged$asInterface implements setTitleMarginEnd<Throwable, setThumbTintList> {
    public static final subUiVisibilityChanged$asInterface getDefaultImpl = new subUiVisibilityChanged$asInterface();

    private subUiVisibilityChanged$asInterface() {
    }

    @Override
    public setThumbTintList invoke(Throwable error) {
        LoggerFactory.getLogger("PostpayPlanFragment").warn("Plan change failed", error);
        return setThumbTintList.cancel;
    }
}
