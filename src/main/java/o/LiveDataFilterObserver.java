/*
 * Meant to be added to a MediatorLiveData as a source's observer, so only the source values that
 * pass the predicate reach the target.
 */
package o;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Passes on the values that meet the predicate (LiveData's filter). */
public final class LiveDataFilterObserver<T> implements Observer<T> {
    private final Function1<T, Boolean> predicate;
    private final MediatorLiveData<T> target;

    public LiveDataFilterObserver(Function1<T, Boolean> predicate, MediatorLiveData<T> target) {
        this.predicate = predicate;
        this.target = target;
    }

    @Override
    public void onChanged(T value) {
        // The result is unboxed, so the predicate must return true or false, never null.
        if (predicate.invoke(value)) {
            // A rejected value leaves the target at its last value.
            target.setValue(value);
        }
    }
}
