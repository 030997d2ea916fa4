/*
 * Holds the allowances use case and passes its result to the attached view, hiding the loading
 * indicator before showing either the allowances or the error.
 */
package core;

import o.ApiClient;
import o.SignedInUserSession;

/** Loads the line's allowances for its view. */
public class AllowancesPresenter<T> extends BaseFragment.Presenter<AllowancesView> {
    public final AllowancesUseCase useCase;
    /**
     * Stays empty until the screen sets an account.
     */
    public OptionalValue<String> accountId = OptionalValue.empty();

    public AllowancesPresenter(ApiClient api, SignedInUserSession session) {
        useCase = new AllowancesUseCase(api, session);
    }

    public class ResultObserver implements SingleTask.Observer<AllowancesModel> {
        @Override
        public void onSuccess(AllowancesModel value) {
            // A result that arrives after detach is dropped, because view is null by then.
            if (view != null) {
                view.hideLoading();
                view.showAllowances(value);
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
