package shared;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The home screen's survey: showSurvey asks for it to be offered. */
public class NpsViewModel extends ViewModel implements LifecycleObserver {
    public final MutableLiveData<Boolean> surveyRequested = new MutableLiveData<>(false);

    public void showSurvey() {
        surveyRequested.setValue(true);
    }
}
