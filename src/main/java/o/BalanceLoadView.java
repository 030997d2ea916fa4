package o;

/** The balance view: the balance as text (getDefaultImpl), loading and errors. */
public interface BalanceLoadView extends PresenterView {
    /** The balance, loaded (the add-on page's name for getDefaultImpl). */
    default void getDefaultImpl(String balance) {
        onAddonSelected(balance);
    }

    default void onAddonSelected(String balance) {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void ignoreError(Throwable error) {
    }

    @Override
    default void _access$001() {
        showLoading();
    }

    @Override
    default void k_() {
        hideLoading();
    }

    @Override
    default void a_(Throwable error) {
        ignoreError(error);
    }
}
