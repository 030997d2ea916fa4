package common;

/** The pack screen as the line's credit loads for a purchase. */
public interface PrepayPackView {
    void onMsisdnLoaded(String msisdn);

    void showLoading();

    void onDialogDismissed();
}
