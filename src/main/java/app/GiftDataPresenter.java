package app;

import java.util.ArrayList;
import java.util.List;

/** Gifts data from one member to another and tells its view how it went. */
public class GiftDataPresenter extends BasePresenter {
    public String senderMsisdn;
    public final GiftDataUseCase giftDataUseCase;
    public GiftDataView view;

    public GiftDataPresenter(GiftDataUseCase giftDataUseCase) {
        this.giftDataUseCase = giftDataUseCase;
    }

    public void setView(GiftDataView view) {
        this.view = view;
    }

    /** The quotas of a side of the gift, as the request carries them. */
    public static List<String> toQuotaDetails(List<String> quotas) {
        return quotas == null ? new ArrayList<>() : new ArrayList<>(quotas);
    }

    @Override
    public void detach() {
        super.detach();
        view = null;
    }

    /** Hears the answer of one gift request. */
    public static class GiftDataObserver {
        private final GiftDataPresenter presenter;

        public GiftDataObserver(GiftDataPresenter presenter, GiftDataView view, DataGiftingBundleModel toModel, DataBundleOption target) {
            this.presenter = presenter;
        }

        void onSuccess(GiftResult result) {
            if (presenter.view != null) {
                presenter.view.hideLoading();
                presenter.view.onGiftSent(result);
            }
        }

        void onError(Throwable error) {
            if (presenter.view != null) {
                presenter.view.hideLoading();
                presenter.view.onError(error);
            }
        }
    }
}
