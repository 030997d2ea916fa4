package core;

import android.view.View;

/**
 * The change-pack screen: pack types, categories and a pack, loading and errors. Its fragments ask
 * it as o.ErrorHost and o.FragmentHostScreen (the view errors show on) and as common.ChangePackCallback.
 */
public interface ChangePackView extends BaseView, o.ErrorHost, o.FragmentHostScreen, common.ChangePackCallback {
    void showPackTypeIndex();

    void showPackScreen(SelectedPackData selectedPackData, boolean isFullJourney, String fromProductGroupDescription);

    void showPackTypeCategory(String fromProductGroupDescription);

    View getRootView();

    void showLoading();

    void hideLoading();

    void onError(Throwable error);

    void trackAnalytics();

    @Override
    default View getErrorView() {
        return getRootView();
    }

    @Override
    default View onTransact() {
        return getRootView();
    }

    @Override
    default void onChangePackCancelled() {
        showPackTypeIndex();
    }
}
