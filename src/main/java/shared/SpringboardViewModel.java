package shared;

import android.content.Intent;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The home screen's navigation events: each is a screen to start. */
public class SpringboardViewModel extends ViewModel implements LifecycleObserver {
    public final MutableLiveData<Intent> navigationEvents = new MutableLiveData<>();
}
