/*
 * Handles the two buttons of a notice dialog shown from the plan contract view. cancel() reads the
 * screen tag from the dialog texts and stores it on PlanContractPresenter's cancel use case. It
 * then subscribes to that use case's Single: any error is replaced by a new TokenAnswer and the
 * result is mapped before it reaches the presenter's handlers. C_() only dismisses the dialog.
 */
package uk.co.ee.myee.sc.ui.fragments;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.rxkotlin.SubscribersKt;
import o.ArgumentChecks;
import o.NoticeDialogListener;
import o.TwoButtonDialogTexts;
import o.PlanContractPresenter;
import o.PlanContractPresenter$ComponentActivity;
import o.PlanContractPresenter$access$001;
import o.PlanContractPresenter$asInterface;
import io.reactivex.internal.functions.ObjectHelper;
import o.getMimeType;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.functions.Function;
import o.NoticeDialogFragment;
import kotlin.jvm.functions.Function1;
import o.TokenAnswer;

public final class PostpayPlanFragment$asInterface$4 extends NoticeDialogListener {
    private TwoButtonDialogTexts screenTagHolder;
    /**
     * Inner contract view of the fragment; getFragment() leads to the fragment's
     * PlanContractPresenter.
     */
    private PostpayPlanFragment.asInterface contractCallback;
    private NoticeDialogFragment dialog;

    public PostpayPlanFragment$asInterface$4(PostpayPlanFragment.asInterface contractCallback, TwoButtonDialogTexts container, NoticeDialogFragment dialog) {
        this.contractCallback = contractCallback;
        this.screenTagHolder = container;
        this.dialog = dialog;
    }

    @Override
    public final void cancel() {
        PlanContractPresenter contractViewModel = this.contractCallback.getFragment().onCreate;
        // The cast throws ClassCastException if Cancellable holds anything other than a String;
        // null passes the cast.
        String screenTag = (String) this.screenTagHolder.Cancellable;
        ArgumentChecks.Cancellable(screenTag, "screenTag");
        // The tag is written into the use case itself, so it stays there for later requests made
        // through the same use case.
        contractViewModel.cancel.Cancellable = screenTag;
        Single tokenSingle = contractViewModel.cancel.schedulerPreparedSingle();
        TokenAnswer fallbackValue = new TokenAnswer();
        ObjectHelper.requireNonNull(fallbackValue, "value is null");
        // A new TokenAnswer is passed as the fallback value and null-checked first, so a
        // missing fallback fails at build time.
        SingleOnErrorReturn fallbackSingle = new SingleOnErrorReturn<>(tokenSingle, null, fallbackValue);
        Function mapper = (Function) new getMimeType((Function1) new PlanContractPresenter$asInterface(contractViewModel.getDefaultImpl));
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        SingleMap mapped = new SingleMap<>(fallbackSingle, mapper);
        // In rxkotlin's subscribeBy for a Single, the first function handles errors and the second
        // handles success.
        Disposable disposable = SubscribersKt.subscribeBy(mapped, (Function1) PlanContractPresenter$access$001.cancel,
                (Function1) new PlanContractPresenter$ComponentActivity(contractViewModel));
        // The subscription is kept in the same place as the zip subscription in
        // PostpayPlanFragment.
        contractViewModel.getViewModelStore.onTransact(disposable);
    }

    @Override
    public final void C_() {
        this.dialog.dismiss();
    }
}
