package o;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The plan page's cancel-contract view model: the notice's state (asInterface: data is the notice, or null when
 * there is none), the page to open (Cancellable, set when the notice's link is tapped) and the request (cancel, the
 * line's self link + "/plan/cancel-contract"), kept in onTransact.
 */
public class CancelContractViewModel extends ViewModel implements LifecycleObserver {
    public final MutableLiveData<ViewModelRequestState> asInterface = new MutableLiveData<>();
    public final MutableLiveData<String> Cancellable = new MutableLiveData<>();
    public final PlanContractPresenter.Call<String> cancel;
    public final PlanContractPresenter.Disposables onTransact = new PlanContractPresenter.Disposables();

    public CancelContractViewModel(Activity activity) {
        cancel = new PlanContractPresenter.Call<>((OkHttpApplication) activity.getApplication(),
                () -> readColumns.onTransact(PostpayPlanPresenter.line(activity).getLinks(), "self").Cancellable() + "/plan/cancel-contract",
                body -> body);
    }

    /** The notice in an answer, or null. */
    static other notice(String body) {
        JsonObject answer = PlanContractPresenter.object(body);
        if (PlanContractPresenter.text(answer, "title") == null) {
            return null;
        }
        return new other(PlanContractPresenter.text(answer, "title"), PlanContractPresenter.text(answer, "information"),
                PlanContractPresenter.text(answer, "linkText"), PlanContractPresenter.text(answer, "url"));
    }

    @Override
    protected void onCleared() {
        onTransact.clear();
    }
}
