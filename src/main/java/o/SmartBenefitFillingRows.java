package o;

import java.util.function.Function;

/** Rows while a free place is being filled: the free place offers to cancel, the rest stay. */
public class SmartBenefitFillingRows implements Function<Object, Object> {
    private final SmartBenefitChoosingTexts texts;

    public SmartBenefitFillingRows(SmartBenefitChoosingTexts texts) {
        this.texts = texts;
    }

    @Override
    public Object apply(Object row) {
        if (row instanceof SmartBenefit && ((SmartBenefit) row).status == SmartBenefit.Status.EMPTY) {
            return ((SmartBenefit) row).with(false, texts.cancel);
        }
        return row;
    }
}
