package o;

import java.util.function.Function;

/** Rows while a benefit is being swapped: it offers to cancel, and each available one offers to take its place. */
public class SmartBenefitSwappingRows implements Function<Object, Object> {
    private final SmartBenefitChoosingTexts texts;
    private final SmartBenefitState swapped;

    public SmartBenefitSwappingRows(SmartBenefitChoosingTexts texts, SmartBenefitState swapped) {
        this.texts = texts;
        this.swapped = swapped;
    }

    @Override
    public Object apply(Object row) {
        if (row instanceof SmartBenefit) {
            SmartBenefit benefit = (SmartBenefit) row;
            if (benefit.id.equals(swapped.asInterface)) {
                return benefit.with(false, texts.cancel);
            }
            if (benefit.status == SmartBenefit.Status.AVAILABLE) {
                return benefit.with(true, texts.swapFor);
            }
        }
        return row;
    }
}
