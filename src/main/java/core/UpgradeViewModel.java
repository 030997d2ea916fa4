package core;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

/**
 * The upgrade row's state (upgradeState) and where a click on it goes (navigationState: true opens
 * the upgrade, false the account, for a line that can't upgrade yet).
 */
public class UpgradeViewModel implements LifecycleObserver {
    public final MutableLiveData<ViewState<UpgradeModel>> upgradeState = new MutableLiveData<>();
    public final MutableLiveData<ViewState<Boolean>> navigationState = new MutableLiveData<>();

    public void onUpgradeClicked() {
        ViewState<UpgradeModel> state = upgradeState.getValue();
        boolean eligible = state instanceof ViewState.Success && ((ViewState.Success<UpgradeModel>) state).data.eligible;
        navigationState.setValue(new ViewState.Success<>(eligible));
    }
}
