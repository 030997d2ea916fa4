package o;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** Hears a what's new source's answer (or its error). */
public abstract class WhatsNewAnswerObserver implements SingleObserver<Object> {
    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
