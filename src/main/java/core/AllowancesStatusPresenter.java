package core;

/**
 * Works out the allowances' status once they are shown: whether a used-up allowance can be topped up
 * by a gift (a line in a family's gifting) rather than only by an add-on.
 */
public class AllowancesStatusPresenter {
    public boolean hasDataGifting;
    public boolean allowancesFlag;
    public final StatusMapper mapper = new StatusMapper();
    public final UseCase useCase = new UseCase();
    /** The status worked out last: null before, else whether a gift can top up. */
    public Boolean giftCanTopUp;

    public final class UseCase {
        public SingleTask<boolean[]> schedulerPreparedSingle() {
            return SingleTask.just(new boolean[]{allowancesFlag, hasDataGifting});
        }
    }
}
