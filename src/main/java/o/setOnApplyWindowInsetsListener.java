package o;

/** A two-answer mapper as a zip's mapper. */
public final class setOnApplyWindowInsetsListener implements setContentWidth {
    private final getNavigationContentDescription mapper;

    public setOnApplyWindowInsetsListener(getNavigationContentDescription mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object onTransact(Object first, Object second) {
        return mapper.apply(first, second);
    }
}
