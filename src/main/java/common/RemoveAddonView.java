/*
 * Loading, error and success callbacks the add-on removal presenter calls.
 */
package common;

/** The remove presenter's view. */
public interface RemoveAddonView {
    void showLoading();

    void hideLoading();

    void showError(Throwable error);

    void onAddonRemoved(String removedProductTypeId);
}
