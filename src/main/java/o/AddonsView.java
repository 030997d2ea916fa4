package o;

/** The postpay add-ons tab: loading and errors, then how many add-ons the line has (cancel). */
public interface AddonsView extends PresenterView {
    void cancel(OnCancelData addons);
}
