package o;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Makes one kind of worker with its dependencies; the app's work manager factory hands each worker class to its own. */
public interface ChildWorkerFactory {
    ListenableWorker createWorker(Context context, WorkerParameters workerParameters);
}
