/*
 * Shapes the allowances of a family gifting line. The two combiners turn the loaded model and the
 * request into the list model and an optional text line, and ResultObserver hides loading and
 * shows both on the view if it is still attached.
 */
package core;

import java.util.function.BiFunction;

import o.ApiClient;
import o.SignedInUserSession;

/**
 * Loads the allowances of a line in a family's gifting: the allowances with the gifting actions, and
 * apart the data a line can still be gifted or give (for a managed line that isn't restricted).
 */
public class DataGiftingAllowancesPresenter extends BaseFragment.Presenter<AllowancesView> {
    public final AllowancesUseCase useCase;
    public AllowancesRequest request = new AllowancesRequest();
    public final BiFunction<AllowancesModel, AllowancesRequest, AllowancesModel> allowancesCombiner = (allowances, request) -> {
        // Only a managed, unrestricted line is marked, and that mark is what lets
        // DataGiftingActionsDelegate claim its row.
        allowances.dataGifting = request.isManaged && !request.isRestricted;
        return allowances;
    };
    public final BiFunction<AllowancesModel, AllowancesRequest, AdditionalAllowancesModel> additionalAllowancesCombiner = (allowances, request) -> {
        for (AllowancesModel.Row row : allowances.rows) {
            // The first row named Data, in any case, wins: for example, remaining 2GB gives "2GB
            // left to use or gift"; otherwise the result is null.
            if (request.isManaged && !request.isRestricted && row.name.equalsIgnoreCase("Data")) {
                return new AdditionalAllowancesModel(row.remaining + " left to use or gift");
            }
        }
        return null;
    };

    public DataGiftingAllowancesPresenter(ApiClient api, SignedInUserSession session) {
        useCase = new AllowancesUseCase(api, session);
    }

    public class ResultObserver implements SingleTask.Observer<AllowancesResult> {
        @Override
        public void onSuccess(AllowancesResult value) {
            if (view != null) {
                view.hideLoading();
                view.showAllowances(value.allowances);
                // A null here, which the second combiner can return, skips this section.
                if (value.additionalAllowances != null) {
                    view.showAdditionalAllowances(value.additionalAllowances);
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            if (view != null) {
                view.hideLoading();
                view.showError(error);
            }
        }
    }
}
