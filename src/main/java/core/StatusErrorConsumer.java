package core;

/** No status when it can't be worked out. */
public class StatusErrorConsumer implements ResultConsumer<Throwable> {
    private final AllowancesStatusPresenter presenter;

    public StatusErrorConsumer(AllowancesStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        presenter.giftCanTopUp = null;
    }
}
