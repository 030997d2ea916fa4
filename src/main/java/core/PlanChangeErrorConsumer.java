package core;

import org.slf4j.LoggerFactory;

/** A failed plan change lookup shows no notice; it is logged. */
public final class PlanChangeErrorConsumer implements ResultConsumer<Throwable> {
    public static final PlanChangeErrorConsumer INSTANCE = new PlanChangeErrorConsumer();

    private PlanChangeErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        LoggerFactory.getLogger("PlanChange").warn("Plan change lookup failed", error);
    }
}
