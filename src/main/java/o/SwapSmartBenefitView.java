package o;

/** The swap screen as its view model drives it. */
public interface SwapSmartBenefitView {
    void showSwapState();

    void hideSwapState();

    void onSwapResult(Resource<SwapData> result);

    void onError(Throwable error);

    void showProgress();

    void hideProgress();

    void closeScreen();

    void showErrorScreen();
}
