package common;

/** The packs answer as the tab's packs section (the presenter's packs mapper). */
public class PacksResponseMapper implements io.reactivex.functions.Function<String, Gl2UiResponse> {
    private final PackAndAddonsPresenter presenter;

    public PacksResponseMapper(PackAndAddonsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Gl2UiResponse apply(String body) {
        return presenter.packsMapper.apply(OptionalValue.fromNullable(body)).get();
    }
}
