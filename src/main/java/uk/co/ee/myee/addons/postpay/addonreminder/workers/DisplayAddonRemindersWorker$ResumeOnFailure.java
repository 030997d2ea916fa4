/*
 * Error handler for the reminder display job. Any Throwable that reaches it becomes a failure
 * Result, so the job's Single completes with failure instead of an error.
 */
package uk.co.ee.myee.addons.postpay.addonreminder.workers;

import androidx.work.ListenableWorker;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class DisplayAddonRemindersWorker$ResumeOnFailure<T, R> implements Function<Throwable, ListenableWorker.Result> {
    /**
     * A single shared instance is used because the function keeps no state.
     */
    public static final DisplayAddonRemindersWorker$ResumeOnFailure INSTANCE = new DisplayAddonRemindersWorker$ResumeOnFailure();

    DisplayAddonRemindersWorker$ResumeOnFailure() {
    }

    @Override
    public final ListenableWorker.Result apply(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        return ListenableWorker.Result.failure();
    }
}
