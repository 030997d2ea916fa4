package common;

/** The not-enough-data screen: progress while asking, then whether more data may be bought. */
public interface NotEnoughDataView extends BaseView {
    void showProgress();

    void onResult(boolean result);
}
