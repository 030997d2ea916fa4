/*
 * Contract for the notice screen: show a notice, an error, or the loading indicator.
 */
package core;

/** Shows a notice. */
public interface AlertView {
    void showAlert(AlertModel alert);

    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();
}
