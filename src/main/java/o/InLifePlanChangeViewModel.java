package o;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * The plan page's in-life plan change view model: the account's plan change (asInterface, at the URL put in its
 * getDefaultImpl: the line's billing account link, from cancel, + "/plan-change"); the request's state in
 * getDefaultImpl, the banner's in access$001; the request is kept in Cancellable_3.
 */
public class InLifePlanChangeViewModel extends ViewModel implements LifecycleObserver {
    public final UseCase asInterface;
    public final Links cancel;
    public final PlanContractPresenter.Disposables Cancellable_3 = new PlanContractPresenter.Disposables();
    public final MutableLiveData<ViewModelRequestState> getDefaultImpl = new MutableLiveData<>();
    public final MutableLiveData<ViewModelRequestState> access$001 = new MutableLiveData<>();
    public final Threads onTransact = new Threads();
    public final Threads getLifecycle = new Threads();

    public InLifePlanChangeViewModel(Activity activity) {
        asInterface = new UseCase((OkHttpApplication) activity.getApplication());
        cancel = new Links(activity);
    }

    @Override
    protected void onCleared() {
        Cancellable_3.clear();
    }

    /** The plan change request. */
    public static final class UseCase {
        private final PlanContractPresenter.Call<String> call;
        public String getDefaultImpl;

        UseCase(OkHttpApplication app) {
            call = new PlanContractPresenter.Call<>(app, () -> getDefaultImpl + "/plan-change", body -> body);
        }

        public Single<String> schedulerPreparedSingle() {
            return call.schedulerPreparedSingle();
        }
    }

    /** The links of the page's line. */
    public static final class Links {
        private final Activity activity;

        Links(Activity activity) {
            this.activity = activity;
        }

        public setTag<String> getDefaultImpl(String rel) {
            RoomSQLiteQuery line = PostpayPlanPresenter.line(activity);
            return line == null ? setTag.cancel() : readColumns.onTransact(line.getLinks(), rel);
        }
    }

    /** The thread a request runs on and answers on (the API client already answers on the main thread). */
    public static final class Threads {
        public Scheduler asInterface() {
            return Schedulers.trampoline();
        }
    }
}
