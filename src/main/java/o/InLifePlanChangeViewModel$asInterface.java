/*
 * Logs a failed plan change request as a warning with its throwable and returns
 * setThumbTintList.cancel, changing no state.
 */
package o;

import kotlin.jvm.functions.Function1;

import org.slf4j.LoggerFactory;

/** A failed plan change request: logged; the banner stays hidden. */
public final class InLifePlanChangeViewModel$asInterface implements Function1<Throwable, setThumbTintList> {
    /**
     * Shared single instance; the class holds no fields, so one object serves every failure.
     */
    public static final InLifePlanChangeViewModel$asInterface getDefaultImpl = new InLifePlanChangeViewModel$asInterface();

    private InLifePlanChangeViewModel$asInterface() {
    }

    @Override
    public setThumbTintList invoke(Throwable error) {
        LoggerFactory.getLogger("PostpayPlanFragment").warn("Plan change failed", error);
        return setThumbTintList.cancel;
    }
}
