package o;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Click listener of the generated _ViewBinding classes: ButterKnife's debouncing listener, clicks go to asInterface(View). */
public abstract class asInterface extends DebouncingOnClickListener {
    /** The text (which may hold simple HTML) as styled text. */
    public static CharSequence Cancellable(String text) {
        return new Recreator$SavedStateProvider().Cancellable(text);
    }

    public abstract void asInterface(View view);

    @Override
    public final void doClick(View view) {
        asInterface(view);
    }
}
