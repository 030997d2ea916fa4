/*
 * Stores a worked-out gift top-up status in the presenter's giftCanTopUp; on failure,
 * StatusErrorConsumer stores null there instead.
 */
package core;

/** Keeps the status worked out. */
public class StatusSuccessConsumer implements ResultConsumer<Boolean> {
    private final AllowancesStatusPresenter presenter;

    public StatusSuccessConsumer(AllowancesStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean giftCanTopUp) {
        presenter.giftCanTopUp = giftCanTopUp;
    }
}
