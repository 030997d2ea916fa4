package o;

import java.util.function.Function;

/** Rows while a free place is being filled: the free place offers to cancel, the rest stay. */
public class NullsFirstOrdering$1 implements Function<Object, Object> {
    private final NullsFirstOrdering texts;

    public NullsFirstOrdering$1(NullsFirstOrdering texts) {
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
