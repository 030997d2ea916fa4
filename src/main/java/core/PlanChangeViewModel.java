package core;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Looks up the account (its billing-account link) to tell whether its price plan has changed:
 * state holds the lookup, notificationState the notice to show.
 */
public class PlanChangeViewModel extends AndroidViewModel {
    public final AccountUseCase accountUseCase;
    /** The links of the page's line: the page hands on its own. */
    public ConfigProvider appUrls;
    public final MutableLiveData<ViewState<JsonObject>> state = new MutableLiveData<>();
    public final MutableLiveData<ViewState<PlanChangeNotificationModel>> notificationState = new MutableLiveData<>();
    public final ExecutionScheduler threadExecutor = ExecutionScheduler.background();
    public final ExecutionScheduler postExecutionThread = ExecutionScheduler.mainThread();
    public final List<TaskHandle> disposables = new ArrayList<>();

    public PlanChangeViewModel(Application application) {
        super(application);
        OkHttpApplication app = (OkHttpApplication) application;
        accountUseCase = new AccountUseCase(app);
    }

    /** Reads the account at url. */
    public static final class AccountUseCase {
        private final OkHttpApplication app;
        public String url;

        AccountUseCase(OkHttpApplication app) {
            this.app = app;
        }

        public SingleTask<JsonObject> schedulerPreparedSingle() {
            return SingleTask.get(app.api, url, app.session.onTransact(), answer -> answer);
        }
    }

    @Override
    protected void onCleared() {
        for (TaskHandle handle : disposables) {
            handle.dispose();
        }
        disposables.clear();
    }
}
