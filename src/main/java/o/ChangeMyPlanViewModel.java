package o;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.JsonObject;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The plan page's change-my-plan view model: once the page shows, the line's notification (its self link +
 * "/plan/change-notification") comes in getDefaultImpl_3 (data null: none); the notification's button asks where
 * the change is made (asInterface: true, online; false, by the line's change-plan screen).
 */
public class ChangeMyPlanViewModel implements LifecycleObserver {
    public final MutableLiveData<ViewModelRequestState> getDefaultImpl_3 = new MutableLiveData<>();
    public final MutableLiveData<ViewModelRequestState> asInterface = new MutableLiveData<>();
    private final PlanContractPresenter.Call<JsonObject> notification;
    private boolean online;

    public ChangeMyPlanViewModel(Activity activity) {
        notification = new PlanContractPresenter.Call<>((OkHttpApplication) activity.getApplication(),
                () -> readColumns.onTransact(PostpayPlanPresenter.line(activity).getLinks(), "self").Cancellable() + "/plan/change-notification",
                PlanContractPresenter::object);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void load() {
        getDefaultImpl_3.setValue(ViewModelRequestState.asInterface.asInterface);
        notification.schedulerPreparedSingle().subscribe(answer -> {
            online = answer.has("online") && answer.get("online").getAsBoolean();
            String title = PlanContractPresenter.text(answer, "title");
            getDefaultImpl_3.setValue(new ViewModelRequestState.onTransact(title == null ? null
                    : new ChangePlanNotificationTexts(title, PlanContractPresenter.text(answer, "body"), PlanContractPresenter.text(answer, "button"))));
        }, error -> getDefaultImpl_3.setValue(new ViewModelRequestState.cancel(error)));
    }

    /** The notification's button. */
    public void cancel() {
        asInterface.setValue(new ViewModelRequestState.onTransact(online));
    }
}
