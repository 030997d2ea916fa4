package o;

import kotlin.jvm.functions.Function1;

import org.slf4j.LoggerFactory;

/** A failed upgrade page request: logged (the token request already falls back to no token). */
public final class PlanContractPresenter$access$001 implements Function1<Throwable, setThumbTintList> {
    public static final PlanContractPresenter$access$001 cancel = new PlanContractPresenter$access$001();

    private PlanContractPresenter$access$001() {
    }

    @Override
    public setThumbTintList invoke(Throwable error) {
        LoggerFactory.getLogger("PostpayPlanFragment").warn("Upgrade page failed", error);
        return setThumbTintList.cancel;
    }
}
