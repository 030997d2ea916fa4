/*
 * Holds the chat status as LiveData beside an ApiSource built for the "/chat/status" path, and
 * keeps task handles that are all disposed together when the ViewModel is cleared.
 */
package shared;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/** The home screen's chat status (AVAILABLE or UNAVAILABLE), loaded from the API on request. */
public class SpringboardStatusViewModel extends ViewModel implements LifecycleObserver {
    public final ApiSource chatRepository;
    public final MutableLiveData<String> status = new MutableLiveData<>();
    public final List<TaskHandle> disposables = new ArrayList<>();

    public SpringboardStatusViewModel(Application app) {
        this.chatRepository = new ApiSource(app, "/chat/status");
    }

    @Override
    protected void onCleared() {
        for (TaskHandle handle : disposables) {
            handle.dispose();
        }
        // Emptying the list after disposing keeps a later onCleared from disposing the same
        // handles twice.
        disposables.clear();
    }
}
