/*
 * Runs as a background job that marks a set of add-on reminders as shown for one phone number.
 * Companion.createData packs the number and the id array into the job's input Data under two fixed
 * keys. createWork reads them back, sets them on the use case and turns its Completable into a
 * Result. Factory builds each worker with a use case taken from its provider. A job whose input
 * lacks either key fails without calling the use case.
 */
package uk.co.ee.myee.addons.postpay.addonreminder;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;
import o.MarkAddonRemindersShownUseCase;
import io.reactivex.internal.functions.ObjectHelper;
import javax.inject.Provider;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import kotlin.collections.ArraysKt;
import o.ChildWorkerFactory;

public final class MarkAddonRemindersShownWorker extends RxWorker {
    public static final Companion Companion = new Companion();
    /**
     * Both keys must match between createData and createWork, or the worker cannot read its input.
     */
    private static final String PARAMETER_ADDON_IDS = "uk.co.ee.myee.PARAMETER_ADDON_IDS";
    private static final String PARAMETER_MSISDN = "uk.co.ee.myee.PARAMETER_MSISDN";
    private final MarkAddonRemindersShownUseCase useCase;

    @Inject
    public MarkAddonRemindersShownWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters, @NotNull MarkAddonRemindersShownUseCase markAddonRemindersShownUseCase) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
        Intrinsics.checkNotNullParameter(markAddonRemindersShownUseCase, "markAddonRemindersShownUseCase");
        this.useCase = markAddonRemindersShownUseCase;
    }

    @Override
    @NotNull
    public Single<Result> createWork() {
        Single single;
        String msisdn = getInputData().getString(PARAMETER_MSISDN);
        String[] addonIds = getInputData().getStringArray(PARAMETER_ADDON_IDS);
        // If either value is missing, for example Data built without the id array, the job ends
        // with failure and the use case is never called.
        if (msisdn == null || addonIds == null) {
            single = Single.just(Result.failure());
            Intrinsics.checkNotNullExpressionValue(single, "Single.just(Result.failure())");
        } else {
            MarkAddonRemindersShownUseCase useCase = this.useCase;
            List<String> addonIdList = ArraysKt.toList(addonIds);
            Intrinsics.checkNotNullParameter((Object) msisdn, "msisdn");
            Intrinsics.checkNotNullParameter((Object) addonIdList, "addonIds");
            // The use case takes its arguments as fields, so they must be set before execute() or
            // it runs with whatever values it held before.
            useCase.msisdn = msisdn;
            useCase.addonIds = addonIdList;
            Completable execute = this.useCase.execute();
            Result success = Result.success();
            ObjectHelper.requireNonNull(success, "completionValue is null");
            // When the use case completes, the Single emits success.
            CompletableToSingle toSingle = new CompletableToSingle<>(execute, null, success);
            Result failure = Result.failure();
            ObjectHelper.requireNonNull(failure, "value is null");
            // An error from the use case becomes a failure Result rather than an error of the
            // Single.
            single = new SingleOnErrorReturn<>(toSingle, null, failure);
            Intrinsics.checkNotNullExpressionValue(single, "markAddonRemindersShownU…urnItem(Result.failure())");
        }
        return single;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final Data createData(@NotNull String msisdn, @NotNull String[] addonIds) {
            Intrinsics.checkNotNullParameter(msisdn, "msisdn");
            Intrinsics.checkNotNullParameter(addonIds, "addonIds");
            Data data = new Data.Builder().putString(MarkAddonRemindersShownWorker.PARAMETER_MSISDN, msisdn).putStringArray(MarkAddonRemindersShownWorker.PARAMETER_ADDON_IDS, addonIds).build();
            Intrinsics.checkNotNullExpressionValue(data, "Data.Builder()\n         …Ids)\n            .build()");
            return data;
        }
    }

    public static final class Factory implements ChildWorkerFactory {
        private final Provider<MarkAddonRemindersShownUseCase> useCaseProvider;

        @Inject
        public Factory(@NotNull Provider<MarkAddonRemindersShownUseCase> provider) {
            Intrinsics.checkNotNullParameter(provider, "markAddonRemindersShownUseCase");
            this.useCaseProvider = provider;
        }

        @Override
        @NotNull
        public final ListenableWorker createWorker(@NotNull Context context, @NotNull WorkerParameters workerParameters) {
            Intrinsics.checkNotNullParameter(context, "appContext");
            Intrinsics.checkNotNullParameter(workerParameters, "params");
            // The provider is asked for a use case once for each worker created.
            Object useCase = this.useCaseProvider.get();
            Intrinsics.checkNotNullExpressionValue(useCase, "markAddonRemindersShownUseCase.get()");
            return new MarkAddonRemindersShownWorker(context, workerParameters, (MarkAddonRemindersShownUseCase) useCase);
        }
    }
}
